// Robolectric shadow of JNIEndDevicePoolLib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNIEndDevicePoolLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(JNIEndDevicePoolLib.class)
public class ShadowJNIEndDevicePoolLib {

    @Implementation
    protected void addBlockDeviceToBuffer(String mac) {
        Gateway.addBlockDeviceToBuffer(mac);
    }

    @Implementation
    protected void addNonBlockDeviceToBuffer(String mac) {
        Gateway.addNonBlockDeviceToBuffer(mac);
    }

    @Implementation
    protected void addRuleDeviceToBuffer(String mac) {
        Gateway.addRuleDeviceToBuffer(mac);
    }

    @Implementation
    protected void addAlwaysDeviceToBuffer(String mac) {
        Gateway.addAlwaysDeviceToBuffer(mac);
    }

    @Implementation
    protected void addNewDeviceNameToBuffer(String mac, String newName) {
        Gateway.addNewDeviceNameToBuffer(mac, newName);
    }

    @Implementation
    protected void addL2ControlWiFiOnToBuffer(String mac) {
        Gateway.addL2ControlWiFiOnToBuffer(mac);
    }

    @Implementation
    protected void addL2ControlWiFiOffToBuffer(String mac) {
        Gateway.addL2ControlWiFiOffToBuffer(mac);
    }

    @Implementation
    protected void addL2ControlRebootToBuffer(String mac) {
        Gateway.addL2ControlRebootToBuffer(mac);
    }

    @Implementation
    protected ArrayList getTotalEndDevice() {
        return Gateway.getTotalEndDevice();
    }
}
