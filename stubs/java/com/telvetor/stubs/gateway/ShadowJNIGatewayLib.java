// Robolectric shadow of JNIGatewayLib: its native methods (the stand-in for gl2jni), served by the simulated
// gateway in Gateway.java. Registered for every run in src/test/resources/robolectric.properties.
package com.telvetor.stubs.gateway;

import com.telvetor.android.jni.corelibinterface.JNIGatewayLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(JNIGatewayLib.class)
public class ShadowJNIGatewayLib {

    @Implementation
    protected void registerErrorCodeBackFunction() {
        Gateway.registerErrorCodeBackFunction();
    }

    @Implementation
    protected void search() {
        Gateway.search();
    }

    @Implementation
    protected boolean loginDevice(int index, String password) {
        return Gateway.loginDevice(index, password);
    }

    @Implementation
    protected boolean loginDevice2(int index, String password, String account, String modelName, String serial,
            String firmwareVersion) {
        return Gateway.loginDevice2(index, password, account, modelName, serial, firmwareVersion);
    }

    @Implementation
    protected ArrayList queryGatewayList() {
        return Gateway.queryGatewayList();
    }

    @Implementation
    protected int passPWD(int index, String password, String modelName, String serial, String firmwareVersion) {
        return Gateway.passPWD(index, password, modelName, serial, firmwareVersion);
    }

    @Implementation
    protected int setOpenPresetSSID(String open, String mode) {
        return Gateway.setOpenPresetSSID(open, mode);
    }

    @Implementation
    protected boolean setResetSONiQStatus() {
        return Gateway.setResetSONiQStatus();
    }

    @Implementation
    protected ArrayList getExtenderStatus() {
        return Gateway.getExtenderStatus();
    }

    @Implementation
    protected Object getWanInfo() {
        return Gateway.getWanInfo();
    }

    @Implementation
    protected int getGateway2ClientRSSI(String mac) {
        return Gateway.getGateway2ClientRSSI(mac);
    }

    @Implementation
    protected int getMeshStatus() {
        return Gateway.getMeshStatus();
    }

    @Implementation
    protected ArrayList getSecurityStatus() {
        return Gateway.getSecurityStatus();
    }

    @Implementation
    protected int getHostnameReplease() {
        return Gateway.getHostnameReplease();
    }

    @Implementation
    protected String getGatewayLanIP() {
        return Gateway.getGatewayLanIP();
    }

    @Implementation
    protected int getPCMode() {
        return Gateway.getPCMode();
    }

    @Implementation
    protected void addNewDeviceCheckedProfileListToBuffer(ArrayList newDeviceCheckedProfileList, boolean newDeviceChecked) {
        Gateway.addNewDeviceCheckedProfileListToBuffer(newDeviceCheckedProfileList, newDeviceChecked);
    }

    @Implementation
    protected void addDevicePasswordToBuffer(String devicePassword) {
        Gateway.addDevicePasswordToBuffer(devicePassword);
    }

    @Implementation
    protected void addRebootToBuffer() {
        Gateway.addRebootToBuffer();
    }

    @Implementation
    protected void addAutoConfigApproveProfileListToBuffer(ArrayList autoConfigApproveProfileList) {
        Gateway.addAutoConfigApproveProfileListToBuffer(autoConfigApproveProfileList);
    }

    @Implementation
    protected void setAutoConfigApproveToBuffer(int autoConfigApprove) {
        Gateway.setAutoConfigApproveToBuffer(autoConfigApprove);
    }

    @Implementation
    protected boolean getAutoConfigApprove() {
        return Gateway.getAutoConfigApprove();
    }

    @Implementation
    protected ArrayList getAppFeatureList() {
        return Gateway.getAppFeatureList();
    }
}
