/*
 * Thin wrapper over the JNIGatewayLib singleton for gateway login, discovery, status reads and
 * buffered settings. Constructing it registers the native error-code callback, so each new
 * GatewayApi repeats that registration. Reads return native values directly. Three of them unwrap
 * element 0 of a returned list, which requires that list to be non-null and non-empty. The queue
 * and add methods and setAutoConfigApprove only add to a buffer and return nothing.
 */
package unnamed;

import android.util.Log;

import com.telvetor.android.jni.corelibinterface.JNIGatewayLib;
import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.android.jni.model.AppFeatureInfoProfile;
import com.telvetor.android.jni.model.SecurityProfile;
import com.telvetor.android.jni.model.WanInfoProfile;

import java.util.ArrayList;

//! API for gateway specific data

public class GatewayApi {
    public static final String TAG = GatewayApi.class.getSimpleName();

    /**
     * Registering in the constructor puts the callback in place before any other method of this
     * instance can be called.
     */
    public GatewayApi() {
        registerErrorCodeCallback();
    }

    /**
     * Returns the native int result unchanged; this wrapper gives no meaning to its value.
     */
    public int passPassword(int passwordMode, String username, String devicePassword, String hiddenId, String userAdmin) {
        return JNIGatewayLib.getInstance().passPWD(passwordMode, username, devicePassword, hiddenId, userAdmin);
    }

    public int getGateway2ClientRssi(String clientMac) {
        return JNIGatewayLib.getInstance().getGateway2ClientRSSI(clientMac);
    }

    public int setOpenPresetSsid(String userAdmin, String ssid) {
        return JNIGatewayLib.getInstance().setOpenPresetSSID(userAdmin, ssid);
    }

    public void searchGateways() {
        Log.d(TAG, "response search method called !!!!!!!!!!!");
        JNIGatewayLib.getInstance().search();
    }

    public void setAutoConfigApprove(int auto) {
        JNIGatewayLib.getInstance().setAutoConfigApproveToBuffer(auto);
    }

    public void addAutoConfigApproveProfiles(ArrayList profiles) {
        JNIGatewayLib.getInstance().addAutoConfigApproveProfileListToBuffer(profiles);
    }

    public void addNewDeviceCheckedProfiles(ArrayList profiles, boolean isAllChecked) {
        JNIGatewayLib.getInstance().addNewDeviceCheckedProfileListToBuffer(profiles, isAllChecked);
    }

    /**
     * Passes only the mode and the password. loginDeviceExtended below calls the library's
     * loginDevice2 with the extra user, admin and preset-SSID fields instead.
     */
    public boolean loginDevice2(int mode, String password) {
        return JNIGatewayLib.getInstance().loginDevice(mode, password);
    }

    public boolean loginDeviceExtended(int mode, String username, String password, String idUser, String adminRandom, String openPresetDefaultSsid) {
        return JNIGatewayLib.getInstance().loginDevice2(mode, username, password, idUser, adminRandom, openPresetDefaultSsid);
    }

    public ArrayList getGatewayList() {
        return JNIGatewayLib.getInstance().queryGatewayList();
    }

    public void queueDevicePassword(String devicePassword) {
        JNIGatewayLib.getInstance().addDevicePasswordToBuffer(devicePassword);
    }

    public AppFeatureInfoProfile getAppFeatureInfo() {
        // Casts only the first element of the native feature list and ignores any others. An empty
        // list throws IndexOutOfBoundsException, and a null list throws NullPointerException.
        return (AppFeatureInfoProfile) JNIGatewayLib.getInstance().getAppFeatureList().get(0);
    }

    public String getGatewayLanIp() {
        return JNIGatewayLib.getInstance().getGatewayLanIP();
    }

    public WanInfoProfile getWanInfo2() {
        // Casts the native result directly, unlike the feature, extender and security reads, which
        // take element 0 of a list.
        return (WanInfoProfile) JNIGatewayLib.getInstance().getWanInfo();
    }

    public boolean isAutoConfigApprove() {
        return JNIGatewayLib.getInstance().getAutoConfigApprove();
    }

    public void queueReboot() {
        JNIGatewayLib.getInstance().addRebootToBuffer();
    }

    public void registerErrorCodeCallback() {
        JNIGatewayLib.getInstance().registerErrorCodeBackFunction();
    }

    public int getMeshStatus2() {
        return JNIGatewayLib.getInstance().getMeshStatus();
    }

    public int getHostnameRelease() {
        return JNIGatewayLib.getInstance().getHostnameReplease();
    }

    public AddExtenderInfoProfile getExtenderInfo() {
        // Uses the same first-element unwrapping as getAppFeatureInfo, so an empty or null list
        // fails in the same way.
        return (AddExtenderInfoProfile) JNIGatewayLib.getInstance().getExtenderStatus().get(0);
    }

    public boolean resetSonIqStatus() {
        return JNIGatewayLib.getInstance().setResetSONiQStatus();
    }

    public int getPcMode() {
        return JNIGatewayLib.getInstance().getPCMode();
    }

    public SecurityProfile getSecurityStatus2() {
        // Uses the same first-element unwrapping as getAppFeatureInfo, so an empty or null list
        // fails in the same way.
        return (SecurityProfile) JNIGatewayLib.getInstance().getSecurityStatus().get(0);
    }
}
