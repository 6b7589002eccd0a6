/*
 * Wraps gateway-level native calls behind one lazily created shared instance. These cover search
 * and login, queries that return raw lists, an Object or primitives, and methods that pass
 * settings to the native side. The gl2jni library is loaded in the static initializer, as in the
 * other wrapper classes.
 */
package com.telvetor.android.jni.corelibinterface;

import android.util.Log;

import java.util.ArrayList;

public class JNIGatewayLib {

    private static final String logTag = JNIGatewayLib.class.getSimpleName();

    static {
        // A failed load is logged at debug level and swallowed, and native calls made afterwards
        // throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("gl2jni");
        } catch (UnsatisfiedLinkError e) {
            Log.d(logTag, e.toString());
        }
    }

    private static JNIGatewayLib instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * keeps no fields of its own.
     */
    public static JNIGatewayLib getInstance() {
        if (instance == null)
            instance = new JNIGatewayLib();
        return instance;
    }

    public native void registerErrorCodeBackFunction();

    public native void search();

    public native boolean loginDevice(int password, String IP);
    
    /**
     * Unlike loginDevice, the password here is a String, and an int type plus SSID name, Wi-Fi
     * security and Wi-Fi password strings are passed too.
     */
    public native boolean loginDevice2(int type, String IP, String password, String SSIDName,String wifi_security, String wifi_password);

    public native ArrayList queryGatewayList();

    public native int passPWD(int Method, String oldPassword,
            String newPassword, String administrator, String checked_1);
    
    public native int setOpenPresetSSID(String SSID, String password);

    public native boolean setResetSONiQStatus();
    public native ArrayList getExtenderStatus();
    /**
     * Declared as Object, so the caller must cast the result to whatever type the native side
     * builds.
     */
    public native Object getWanInfo();
    public native int getGateway2ClientRSSI(String MAC);

    public native int getMeshStatus();
    public native ArrayList getSecurityStatus();
    public native int getHostnameReplease();
    public native String getGatewayLanIP();
    public native int getPCMode();

    public native void addNewDeviceCheckedProfileListToBuffer(
            ArrayList newDeviceCheckedProfileList, boolean newDeviceChecked);
    public native void addDevicePasswordToBuffer(String devicePassword);
    public native void addRebootToBuffer();
    public native void addAutoConfigApproveProfileListToBuffer(ArrayList AutoConfigApproveProfileList);
    public native void setAutoConfigApproveToBuffer(int AutoConfigApprove);
    public native boolean getAutoConfigApprove();

    public native ArrayList getAppFeatureList();

}
