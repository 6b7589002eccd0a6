/*
 * Declares native methods on one shared instance that each take a device MAC string and return
 * nothing, plus one that returns a raw list. The gl2jni library is loaded once in the static
 * initializer.
 */
package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

import java.util.ArrayList;

public class JNIEndDevicePoolLib {

    private static final String logTag = JNIEndDevicePoolLib.class
            .getSimpleName();

    static {
        // A load failure is only logged, so the class still initializes and later native calls
        // throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            Log.d(logTag, e.toString());
        }
    }

    private static JNIEndDevicePoolLib instance;

    public static JNIEndDevicePoolLib getInstance() {
        if (instance == null)
            instance = new JNIEndDevicePoolLib();
        return instance;
    }

    public native void addBlockDeviceToBuffer(String MAC);
    public native void addNonBlockDeviceToBuffer(String MAC);
    
    public native void addRuleDeviceToBuffer(String MAC);
    
    public native void addAlwaysDeviceToBuffer(String MAC);

    public native void addNewDeviceNameToBuffer(String MAC, String newName);
    
    public native void addL2ControlWiFiOnToBuffer(String MAC);
    public native void addL2ControlWiFiOffToBuffer(String MAC);
    public native void addL2ControlRebootToBuffer(String MAC);


    /**
     * Raw ArrayList: the element type is not fixed here, so callers must cast each item.
     */
    public native ArrayList getTotalEndDevice();

}
