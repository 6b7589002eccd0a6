/*
 * Holds a set of per-feature int fields plus one AppVersion string, each with a plain getter and
 * setter. None has an initializer, so an object that was never filled reads 0 for every int and
 * null for AppVersion. The fields are package-private, so code outside this package must use the
 * accessors. The setters store what they receive without any range check.
 */
package com.telvetor.android.jni.model;

public class AppFeatureInfoProfile {
    /**
     * Twenty-three of the twenty-four fields are ints; only AppVersion, further down, is a String.
     */
    int DeviceInfo;
    int GatewayInfo;
    int NetTopology;
    int FlowInfo;
    int Eazy123;
    int Login;
    int GuestWiFi;
    int GuestWiFiGroup;
    int WiFiAutoCfg;
    int NewDeviceChecked;
    /**
     * The one non-int field, which stays null until setAppVersion is called.
     */
    String AppVersion;
    int FwUpgrade;
    int DeviceCtrl;
    int L2DeviceCtrl;
    int Diagnostic;
    int CloudService;
    int AddExtender;
    int WiFiAutoCfgApprove;
    int SpeedTest;
    int LEDOnOff;
    int DevIcon;
    int NoNetAccessSchedule;
    int Security;
    int WiFiOnOff;
    /**
     * Getters return the field as stored, so a value that was never set reads as 0.
     */
    public int getDeviceInfo() {
        return DeviceInfo;
    }
    public void setDeviceInfo(int deviceInfo) {
        DeviceInfo = deviceInfo;
    }
    public int getGatewayInfo() {
        return GatewayInfo;
    }
    public void setGatewayInfo(int gatewayInfo) {
        GatewayInfo = gatewayInfo;
    }
    public int getNetTopology() {
        return NetTopology;
    }
    public void setNetTopology(int netTopology) {
        NetTopology = netTopology;
    }
    public int getFlowInfo() {
        return FlowInfo;
    }
    public void setFlowInfo(int flowInfo) {
        FlowInfo = flowInfo;
    }
    public int getEazy123() {
        return Eazy123;
    }
    public void setEazy123(int eazy123) {
        Eazy123 = eazy123;
    }
    public int getLogin() {
        return Login;
    }
    public void setLogin(int login) {
        Login = login;
    }
    public int getGuestWiFi() {
        return GuestWiFi;
    }
    public void setGuestWiFi(int guestWiFi) {
        GuestWiFi = guestWiFi;
    }
    public int getGuestWiFiGroup() {
        return GuestWiFiGroup;
    }
    /**
     * GuestWiFiGroup is kept apart from GuestWiFi, and no setter here updates more than one field.
     */
    public void setGuestWiFiGroup(int guestWiFiGroup) {
        GuestWiFiGroup = guestWiFiGroup;
    }
    public int getWiFiAutoCfg() {
        return WiFiAutoCfg;
    }
    public void setWiFiAutoCfg(int wiFiAutoCfg) {
        WiFiAutoCfg = wiFiAutoCfg;
    }
    public int getNewDeviceChecked() {
        return NewDeviceChecked;
    }
    public void setNewDeviceChecked(int newDeviceChecked) {
        NewDeviceChecked = newDeviceChecked;
    }
    public String getAppVersion() {
        return AppVersion;
    }
    /**
     * Stores the reference as given, so passing null clears the version.
     */
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
    public int getFwUpgrade() {
        return FwUpgrade;
    }
    public void setFwUpgrade(int fwUpgrade) {
        FwUpgrade = fwUpgrade;
    }
    public int getDeviceCtrl() {
        return DeviceCtrl;
    }
    public void setDeviceCtrl(int deviceCtrl) {
        DeviceCtrl = deviceCtrl;
    }
    public int getL2DeviceCtrl() {
        return L2DeviceCtrl;
    }
    /**
     * L2DeviceCtrl and DeviceCtrl are separate fields, and setting one leaves the other unchanged.
     */
    public void setL2DeviceCtrl(int l2DeviceCtrl) {
        L2DeviceCtrl = l2DeviceCtrl;
    }
    public int getDiagnostic() {
        return Diagnostic;
    }
    public void setDiagnostic(int diagnostic) {
        Diagnostic = diagnostic;
    }
    public int getCloudService() {
        return CloudService;
    }
    public void setCloudService(int cloudService) {
        CloudService = cloudService;
    }
    public int getAddExtender() {
        return AddExtender;
    }
    public void setAddExtender(int addExtender) {
        AddExtender = addExtender;
    }
    public int getWiFiAutoCfgApprove() {
        return WiFiAutoCfgApprove;
    }
    /**
     * WiFiAutoCfgApprove is independent of WiFiAutoCfg, and each setter changes only its own
     * field.
     */
    public void setWiFiAutoCfgApprove(int wiFiAutoCfgApprove) {
        WiFiAutoCfgApprove = wiFiAutoCfgApprove;
    }
    public int getSpeedTest() {
        return SpeedTest;
    }
    public void setSpeedTest(int speedTest) {
        SpeedTest = speedTest;
    }
    public int getLEDOnOff() {
        return LEDOnOff;
    }
    /**
     * The parameter lEDOnOff only lowercases the first letter; it sets LEDOnOff.
     */
    public void setLEDOnOff(int lEDOnOff) {
        LEDOnOff = lEDOnOff;
    }
    public int getDevIcon() {
        return DevIcon;
    }
    public void setDevIcon(int devIcon) {
        DevIcon = devIcon;
    }
    public int getNoNetAccessSchedule() {
        return NoNetAccessSchedule;
    }
    public void setNoNetAccessSchedule(int noNetAccessSchedule) {
        NoNetAccessSchedule = noNetAccessSchedule;
    }
    public int getSecurity() {
        return Security;
    }
    public void setSecurity(int security) {
        Security = security;
    }
    public int getWiFiOnOff() {
        return WiFiOnOff;
    }
    /**
     * Like every setter here, this stores the int unchanged, and the matching getter reads it back
     * with no conversion.
     */
    public void setWiFiOnOff(int wiFiOnOff) {
        WiFiOnOff = wiFiOnOff;
    }

    
    
}
