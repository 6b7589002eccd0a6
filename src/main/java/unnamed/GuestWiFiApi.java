/*
 * Reads and queues guest WiFi settings through the JNIGuestWiFiLib singleton. The enable state
 * crosses the native boundary as text. The SSID, security and password reads turn the marker
 * "N/A", in any case, into an empty string before returning.
 */
package unnamed;

import com.telvetor.android.jni.corelibinterface.JNIGuestWiFiLib;
import com.telvetor.android.jni.model.GuestWiFiTimerProfile;

import java.util.ArrayList;

public class GuestWiFiApi {
    public static final String TAG = GuestWiFiApi.class.getSimpleName();

    public void queueGuestSsid(String ssid) {
        JNIGuestWiFiLib.getInstance().addGuestWiFiSSIDToBuffer(ssid);
    }

    public void queueGuestEnable(boolean enable) {
        // The native side takes a string, so true is sent as "TRUE" and false as "FALSE".
        String mEnable = enable ? "TRUE" : "FALSE";
        JNIGuestWiFiLib.getInstance().addGuestWiFiEnableToBuffer(mEnable);
    }

    public boolean isGuestEnabled() {
        String s = JNIGuestWiFiLib.getInstance().getGuestWiFiEnable();
        // The match ignores case, so "TRUE" or "true" gives true. A null result or any other text
        // gives false.
        return s != null && s.equalsIgnoreCase("true");
    }

    public boolean queueGuestTimer(ArrayList guestWiFiTimerProfileList) {
        JNIGuestWiFiLib.getInstance().addGuestWiFiTimerToBuffer(guestWiFiTimerProfileList);
        // Always returns true, because the outcome of the native call is not checked.
        return true;
    }

    public String getGuestSsid() {
        String s = JNIGuestWiFiLib.getInstance().getGuestWiFiSSID();
        // For example, "n/a" also becomes "" because the match ignores case. A null native result
        // throws NullPointerException at this check, unlike isGuestEnabled, which tests for null
        // first.
        if (s.equalsIgnoreCase("N/A")) {
            s = "";
        }

        return s;
    }

    public void queueGuestSecurity(String security) {
        JNIGuestWiFiLib.getInstance().addGuestWiFiSecurityToBuffer(security);
    }

    public String getGuestSecurity() {
        String s = JNIGuestWiFiLib.getInstance().getGuestWiFiSecurity();
        if (s.equalsIgnoreCase("N/A")) {
            s = "";
        }

        return s;
    }

    public void queueGuestPassword(String password) {
        JNIGuestWiFiLib.getInstance().addGuestWiFiPasswordToBuffer(password);
    }

    public String getGuestPassword() {
        String s = JNIGuestWiFiLib.getInstance().getGuestWiFiPassword();
        if (s.equalsIgnoreCase("N/A")) {
            s = "";
        }

        return s;
    }

    public GuestWiFiTimerProfile getGuestTimer() {
        return (GuestWiFiTimerProfile) JNIGuestWiFiLib.getInstance().getGuestWiFiTimer();
    }
}
