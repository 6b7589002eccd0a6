/*
 * Pairs each native getter with an add...ToBuffer method that takes the same int band and a string
 * value, all reached through one shared instance. gl2jni is loaded in the static initializer, and
 * a load failure is only logged.
 */
package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

public class JNIGatewayWiFiLib {

    private static final String logTag = JNIGatewayWiFiLib.class
            .getSimpleName();

    static {
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            Log.d(logTag, e.toString());
        }
    }

    private static JNIGatewayWiFiLib instance;

    public static JNIGatewayWiFiLib getInstance() {
        if (instance == null)
            instance = new JNIGatewayWiFiLib();
        return instance;
    }

    /**
     * The band int goes straight to native code, and no range check happens in Java.
     */
    public native String getWiFiSSIDByBand(int band);

    public native void addWiFiSSIDByBandToBuffer(int band, String wifiSSID);

    public native String getWiFiPasswordByBand(int band);

    public native void addWiFiPasswordByBandToBuffer(int band,
            String wifiPassword);

    public native String getWiFiSecurityByBand(int band);

    public native void addWiFiSecurityByBandToBuffer(int band,
            String wifiSecurity);

}
