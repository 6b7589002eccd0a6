// Robolectric shadow of JNIGatewayWiFiLib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNIGatewayWiFiLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIGatewayWiFiLib.class)
public class ShadowJNIGatewayWiFiLib {

    @Implementation
    protected String getWiFiSSIDByBand(int band) {
        return Gateway.getWiFiSSIDByBand(band);
    }

    @Implementation
    protected void addWiFiSSIDByBandToBuffer(int band, String wifiSSID) {
        Gateway.addWiFiSSIDByBandToBuffer(band, wifiSSID);
    }

    @Implementation
    protected String getWiFiPasswordByBand(int band) {
        return Gateway.getWiFiPasswordByBand(band);
    }

    @Implementation
    protected void addWiFiPasswordByBandToBuffer(int band, String wifiPassword) {
        Gateway.addWiFiPasswordByBandToBuffer(band, wifiPassword);
    }

    @Implementation
    protected String getWiFiSecurityByBand(int band) {
        return Gateway.getWiFiSecurityByBand(band);
    }

    @Implementation
    protected void addWiFiSecurityByBandToBuffer(int band, String wifiSecurity) {
        Gateway.addWiFiSecurityByBandToBuffer(band, wifiSecurity);
    }
}
