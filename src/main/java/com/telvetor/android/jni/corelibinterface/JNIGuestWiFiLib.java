/*
 * Pairs native getters for guest Wi-Fi settings with add...ToBuffer methods that take the new
 * value, all reached through one shared instance. gl2jni is loaded in the static initializer, and
 * a failure there is only logged, so later native calls throw UnsatisfiedLinkError.
 */
package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

import java.util.ArrayList;

public class JNIGuestWiFiLib {

    private static final String logTag = JNIGuestWiFiLib.class.getSimpleName();

    static {
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            Log.d(logTag, e.toString());
        }
    }

    private static JNIGuestWiFiLib instance;

    public static JNIGuestWiFiLib getInstance() {
        if (instance == null)
            instance = new JNIGuestWiFiLib();
        return instance;
    }

    public native String getGuestWiFiEnable();

    public native void addGuestWiFiEnableToBuffer(String guestWiFiEnable);

    public native String getGuestWiFiSSID();

    public native void addGuestWiFiSSIDToBuffer(String wifiSSID);

    public native String getGuestWiFiPassword();

    public native void addGuestWiFiPasswordToBuffer(String wifiPassword);

    public native String getGuestWiFiSecurity();

    public native void addGuestWiFiSecurityToBuffer(String wifiSecurity);

    /**
     * Returns Object rather than a list, while the matching add method takes a raw ArrayList, so
     * callers must cast what they get back.
     */
    public native Object getGuestWiFiTimer();

    public native void addGuestWiFiTimerToBuffer(ArrayList guestWiFiTimerProfileList);

}
