// Robolectric shadow of JNILib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNILib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNILib.class)
public class ShadowJNILib {

    @Implementation
    protected void sendBuffer() {
        Gateway.sendBuffer();
    }

    @Implementation
    protected void closeSocket() {
        Gateway.closeSocket();
    }
}
