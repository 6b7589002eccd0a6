// Robolectric shadow of JNIParentalControlLib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNIParentalControlLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(JNIParentalControlLib.class)
public class ShadowJNIParentalControlLib {

    @Implementation
    protected ArrayList getParentalControlProfile() {
        return Gateway.getParentalControlProfile();
    }

    @Implementation
    protected ArrayList getCurrentInternetBlockList(ArrayList endDevices) {
        return Gateway.getCurrentInternetBlockList(endDevices);
    }

    @Implementation
    protected ArrayList getCurrentInternetBlockListForPCMode(ArrayList endDevices) {
        return Gateway.getCurrentInternetBlockListForPCMode(endDevices);
    }

    @Implementation
    protected void addNewParentalControlRuleToBuffer(ArrayList rules, boolean mustNeedIpConnectMAC) {
        Gateway.addNewParentalControlRuleToBuffer(rules, mustNeedIpConnectMAC);
    }

    @Implementation
    protected void addEliminateParentalControlRuleToBuffer(ArrayList rules) {
        Gateway.addEliminateParentalControlRuleToBuffer(rules);
    }

    @Implementation
    protected void addModifyParentalControlRuleToBuffer(ArrayList rules, boolean mustNeedIpConnectMAC) {
        Gateway.addModifyParentalControlRuleToBuffer(rules, mustNeedIpConnectMAC);
    }
}
