/*
 * Gives Java access to a native query for the Wi-Fi radio profile, through one shared instance
 * that getInstance creates on its first call.
 */
package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

import java.util.ArrayList;

public class JNIWiFiRadioLib {

    private static final String logTag = JNIWiFiRadioLib.class.getSimpleName();

    static {
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            // A failed load is only logged, so the class still initializes and getInstance still
            // returns an instance.
            Log.d(logTag, e.toString());
        }
    }

    private static JNIWiFiRadioLib instance;

    public static JNIWiFiRadioLib getInstance() {
        if (instance == null)
            instance = new JNIWiFiRadioLib();
        return instance;
    }

    public native ArrayList getWiFiRadioProfile();

}
