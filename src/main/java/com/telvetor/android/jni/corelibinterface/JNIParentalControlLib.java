/*
 * Declares native methods on one shared instance that return raw lists of parental control data,
 * plus methods that take lists of rules to add, eliminate or modify. gl2jni is loaded in the
 * static initializer, and a load failure is only logged.
 */
package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

import java.util.ArrayList;

public class JNIParentalControlLib {

    private static final String logTag = JNIParentalControlLib.class
            .getSimpleName();

    static {
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            Log.d(logTag, e.toString());
        }
    }

    private static JNIParentalControlLib instance;

    public static JNIParentalControlLib getInstance() {
        if (instance == null)
            instance = new JNIParentalControlLib();
        return instance;
    }

    public native ArrayList getParentalControlProfile();

    public native ArrayList getCurrentInternetBlockList(ArrayList internetAccessProfile);
    
    /**
     * Has the same signature as getCurrentInternetBlockList, so the caller picks which one to use,
     * and both take and return raw lists.
     */
    public native ArrayList getCurrentInternetBlockListForPCMode(ArrayList internetAccessProfile);

    /**
     * The boolean is passed alongside the list unchanged, and the modify variant takes the same
     * flag.
     */
    public native void addNewParentalControlRuleToBuffer(ArrayList newParentalControlRuleList, boolean mustNeedIpConnectMAC);

    public native void addEliminateParentalControlRuleToBuffer(ArrayList eliminateParentalControlRuleList);

    public native void addModifyParentalControlRuleToBuffer(ArrayList modifyParentalControlRuleList, boolean mustNeedIpConnectMAC);

}
