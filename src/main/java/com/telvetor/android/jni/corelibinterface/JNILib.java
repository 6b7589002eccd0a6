package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

public class JNILib {

    private static final String logTag = JNILib.class.getSimpleName();

    static {
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            Log.d(logTag, e.toString());
        }
    }

    private static JNILib instance;

    public static JNILib getInstance() {
        if (instance == null)
            instance = new JNILib();
        return instance;
    }

    /**
     * Commits everything queued by the add...ToBuffer calls of all the wrappers, in the order
     * queued.
     */
    public native void sendBuffer();

    public native void closeSocket();

}
