/*
 * Reads the WiFi radio settings from JNIWiFiRadioLib and returns only the first profile.
 */
package unnamed;

import com.telvetor.android.jni.corelibinterface.JNIWiFiRadioLib;
import com.telvetor.android.jni.model.WiFiRadioProfile;

import java.util.ArrayList;

public class SettingsApi {
    public static final String TAG = SettingsApi.class.getSimpleName();

    public WiFiRadioProfile getRadioProfile() {
        JNIWiFiRadioLib wiFiRadioLib = JNIWiFiRadioLib.getInstance();

        ArrayList wiFiRadioProfiles = wiFiRadioLib.getWiFiRadioProfile();

        // An empty list from the library throws IndexOutOfBoundsException here, and a null list
        // throws NullPointerException.
        WiFiRadioProfile radioProfile = (WiFiRadioProfile) wiFiRadioProfiles.get(0);

        return radioProfile;
    }
}
