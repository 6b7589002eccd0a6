// Robolectric shadow of JNIGuestWiFiLib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNIGuestWiFiLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(JNIGuestWiFiLib.class)
public class ShadowJNIGuestWiFiLib {

    @Implementation
    protected String getGuestWiFiEnable() {
        return Gateway.getGuestWiFiEnable();
    }

    @Implementation
    protected void addGuestWiFiEnableToBuffer(String guestWiFiEnable) {
        Gateway.addGuestWiFiEnableToBuffer(guestWiFiEnable);
    }

    @Implementation
    protected String getGuestWiFiSSID() {
        return Gateway.getGuestWiFiSSID();
    }

    @Implementation
    protected void addGuestWiFiSSIDToBuffer(String wifiSSID) {
        Gateway.addGuestWiFiSSIDToBuffer(wifiSSID);
    }

    @Implementation
    protected String getGuestWiFiPassword() {
        return Gateway.getGuestWiFiPassword();
    }

    @Implementation
    protected void addGuestWiFiPasswordToBuffer(String wifiPassword) {
        Gateway.addGuestWiFiPasswordToBuffer(wifiPassword);
    }

    @Implementation
    protected String getGuestWiFiSecurity() {
        return Gateway.getGuestWiFiSecurity();
    }

    @Implementation
    protected void addGuestWiFiSecurityToBuffer(String wifiSecurity) {
        Gateway.addGuestWiFiSecurityToBuffer(wifiSecurity);
    }

    @Implementation
    protected Object getGuestWiFiTimer() {
        return Gateway.getGuestWiFiTimer();
    }

    @Implementation
    protected void addGuestWiFiTimerToBuffer(ArrayList guestWiFiTimerProfileList) {
        Gateway.addGuestWiFiTimerToBuffer(guestWiFiTimerProfileList);
    }
}
