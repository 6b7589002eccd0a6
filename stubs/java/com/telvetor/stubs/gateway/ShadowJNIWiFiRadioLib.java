// Robolectric shadow of JNIWiFiRadioLib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNIWiFiRadioLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(JNIWiFiRadioLib.class)
public class ShadowJNIWiFiRadioLib {

    @Implementation
    protected ArrayList getWiFiRadioProfile() {
        return Gateway.getWiFiRadioProfile();
    }
}
