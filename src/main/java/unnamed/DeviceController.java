/*
 * Hands out one lazily built instance of each JNI-backed API wrapper per controller object, and
 * forwards two calls straight to the JNILib singleton. Each getter builds its wrapper on the first
 * call and returns that same object afterward. Building a GatewayApi registers the native
 * error-code callback, so that registration happens on the first getGatewayApi call rather than
 * when the controller is created.
 */
package unnamed;

import com.telvetor.android.jni.corelibinterface.JNILib;

//!  Lazily created access points to the JNI data APIs

public class DeviceController {
    public static final String TAG = DeviceController.class.getSimpleName();
    private GatewayApi gatewayApi;
    private WiFiApi wiFiApi;
    private GuestWiFiApi guestWiFiApi;
    private EndDeviceApi endDeviceApi;
    private ProfileApi profileApi;
    private SettingsApi settingsApi;

    /////////////////// Gateway ///////////////////
    public GatewayApi getGatewayApi() {
        // The assignment inside the conditional caches the new wrapper, so every later call
        // returns the same object and the wrapper's constructor runs at most once per controller.
        return gatewayApi == null ? gatewayApi = new GatewayApi() : gatewayApi;
    }

    /////////////////// WiFi ///////////////////
    public WiFiApi getWiFiApi() {
        return wiFiApi == null ? wiFiApi = new WiFiApi() : wiFiApi;
    }

    /////////////////// Guest WiFi ///////////////////
    public GuestWiFiApi getGuestWiFiApi() {
        return guestWiFiApi == null ? guestWiFiApi = new GuestWiFiApi() : guestWiFiApi;
    }

    /////////////////// End Device ///////////////////
    public EndDeviceApi getEndDeviceApi() {
        return endDeviceApi == null ? endDeviceApi = new EndDeviceApi() : endDeviceApi;
    }

    /////////////////// Profile ///////////////////
    public ProfileApi getProfileApi() {
        return profileApi == null ? profileApi = new ProfileApi() : profileApi;
    }

    //////////////////////////////////// Settings ////////////////////////////////////
    public SettingsApi getSettingsApi() {
        return settingsApi == null ? settingsApi = new SettingsApi() : settingsApi;
    }

    public void closeSocket2() {
        JNILib.getInstance().closeSocket();
    }

    /**
     * The wrappers' queue methods only call add...ToBuffer methods on the native libraries; this
     * method forwards the JNILib sendBuffer call and takes no arguments.
     */
    public void sendBuffer2() {
        JNILib.getInstance().sendBuffer();
    }
}
