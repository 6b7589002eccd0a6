/*
 * Reads and queues per-band WiFi SSID, security and password values through the JNIGatewayWiFiLib
 * singleton, passing the band int through unchanged. The security and password reads turn "N/A",
 * in any case, into an empty string. The SSID read returns the native string as it is.
 */
package unnamed;

import com.telvetor.android.jni.corelibinterface.JNIGatewayWiFiLib;

//! API for WiFi specific data

public class WiFiApi {
    public static final String TAG = WiFiApi.class.getSimpleName();

    public String getSsidByBand(int band) {
        // There is no "N/A" mapping here, so a missing SSID reaches the caller exactly as the
        // native call returns it, null included.
        String s = JNIGatewayWiFiLib.getInstance().getWiFiSSIDByBand(band);

        return s;
    }

    public void queueSsidByBand(int band, String newSsid) {
        JNIGatewayWiFiLib.getInstance().addWiFiSSIDByBandToBuffer(band, newSsid);
    }

    public String getSecurityByBand(int band) {
        String s = JNIGatewayWiFiLib.getInstance().getWiFiSecurityByBand(band);
        // A null native result throws NullPointerException at this check. For example, "n/a" also
        // becomes "" because the match ignores case.
        if (s.equalsIgnoreCase("N/A")) {
            s = "";
        }

        return s;
    }

    public void queueSecurityByBand(int band, String security) {
        JNIGatewayWiFiLib.getInstance().addWiFiSecurityByBandToBuffer(band, security);
    }

    public String getPasswordByBand(int band) {
        String s = JNIGatewayWiFiLib.getInstance().getWiFiPasswordByBand(band);
        if (s.equalsIgnoreCase("N/A")) {
            s = "";
        }

        return s;
    }

    public void queuePasswordByBand(int band, String password) {
        JNIGatewayWiFiLib.getInstance().addWiFiPasswordByBandToBuffer(band, password);
    }
}
