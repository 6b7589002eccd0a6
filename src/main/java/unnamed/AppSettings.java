/*
 * Persists app settings in a private SharedPreferences file and keeps some of them in memory.
 * Setters write straight to preferences with commit. The walkthrough, welcome, exit and
 * device-name getters return in-memory fields that change only when the matching load method runs,
 * so load must run before reading. Login values are read from preferences on each call, and the
 * login password goes through AesCipher with fixed byte arrays on save and again on read. One
 * shared instance is created lazily by getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class AppSettings {
    private static final String TAG = AppSettings.class.getSimpleName();

    public static String SETTINGS_FILE = "device_setting";
    public static String KEY_PASSWORD = "password";
    public static String KEY_DEVICE_NAME = "device_name";
    public static String KEY_DEVICE_LIST = "device_list";
    public static String KEY_WELCOME = "welcome";
    public static String KEY_EXIT = "exit";

    public static String KEY_DEVICE_PROFILE = "device_profile";
    public static String KEY_DEVICE_POSITION = "device_position";
    public static String KEY_DEVICE_TYPE = "device_type";
    public static String KEY_SCHEDULE_PROFILE = "schedule_profile";
    public static String KEY_BANDWIDTH_PLAN_DL = "bandwidth_plan_dl";
    public static String KEY_BANDWIDTH_PLAN_UL = "bandwidth_plan_ul";
    public static String KEY_FW_NOTIFICATION = "fw_notification";
    public static String KEY_MY_NETWORK_WALKTHROUGH = "my_network_walkthrough";
    public static String KEY_AUTO_CONFIG_WALKTHROUGH = "auto_config_walkthrough";
    public static String KEY_INTERNET_BLOCK_WALKTHROUGH = "internet_block_walkthrough";
    public static String KEY_ADD_DEVICE_STACK = "add_device_stack";
    public static String KEY_ADD_EXTENDER_TIME = "add_extender_time";

    public static String KEY_LOGIN_ACCOUNT = "login_accound";
    public static String KEY_LOGIN_PASSWORD = "login_password";
    public static String KEY_LOGIN_REMEMBER = "login_remember";

    private SharedPreferences prefs;
    /**
     * Built from whichever Context reaches getInstance first; later calls return it and ignore
     * their argument.
     */
    private static AppSettings instance;
    private String deviceName;
    private String devicePassword;

    /**
     * Default true means a flag reads as shown until its load method runs, and load also falls
     * back to true when the key is absent.
     */
    private boolean welcomeShown = true;
    private boolean exitShown = true;
    private boolean myNetworkShown = true;
    private boolean autoConfigShown = true;
    private boolean internetBlockShown = true;
    private long addExtenderTime = 0;
    private HashMap cache = new HashMap();

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public void setAddExtenderTime(long time) {
        // commit writes synchronously on the calling thread, and its boolean result is dropped.
        prefs.edit().putLong(KEY_ADD_EXTENDER_TIME, time).commit();
    }

    /**
     * Updates both the in-memory fields and the preferences, in two separate commits.
     */
    public void saveDeviceCredentials(String password, String deviceName) {
        this.devicePassword = password;
        this.deviceName = deviceName;
        prefs.edit().putString(KEY_DEVICE_NAME, deviceName).commit();
        prefs.edit().putString(KEY_PASSWORD, password).commit();
    }

    /**
     * Leaves myNetworkShown untouched, so isMyNetworkWalkthroughShown sees the new value only
     * after loadMyNetworkWalkthrough.
     */
    public void setMyNetworkWalkthrough(boolean shown) {
        prefs.edit().putBoolean(KEY_MY_NETWORK_WALKTHROUGH, shown).commit();
    }

    public boolean isMyNetworkWalkthroughShown() {
        return myNetworkShown;
    }

    public void loadMyNetworkWalkthrough() {
        myNetworkShown = prefs.getBoolean(KEY_MY_NETWORK_WALKTHROUGH, true);
    }

    public void saveLoginCredentials(String account, String password) {
        prefs.edit().putString(KEY_LOGIN_ACCOUNT, account).commit();
        // Stays null if UTF-8 encoding fails, and that null is what gets put under the login
        // password key.
        String encryptPassword = null;
        try {
            encryptPassword = AesCipher.encrypt("1234567890abcdef".getBytes("UTF-8"), "KEY_PLACEHOLDER_KEY_PLACEHOLDER_".getBytes("UTF-8"), password.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(KEY_LOGIN_PASSWORD, encryptPassword).commit();
    }

    public void setAutoConfigWalkthrough(boolean shown) {
        prefs.edit().putBoolean(KEY_AUTO_CONFIG_WALKTHROUGH, shown).commit();
    }

    public void setInternetBlockWalkthrough(boolean shown) {
        prefs.edit().putBoolean(KEY_INTERNET_BLOCK_WALKTHROUGH, shown).commit();
    }

    public boolean isAutoConfigWalkthroughShown() {
        return autoConfigShown;
    }

    public void loadAutoConfigWalkthrough() {
        autoConfigShown = prefs.getBoolean(KEY_AUTO_CONFIG_WALKTHROUGH, true);
    }

    public void setExit(boolean shown) {
        prefs.edit().putBoolean(KEY_EXIT, shown).commit();
    }

    public void setWelcome(boolean shown) {
        prefs.edit().putBoolean(KEY_WELCOME, shown).commit();
    }

    public boolean isInternetBlockWalkthroughShown() {
        return internetBlockShown;
    }

    public void loadInternetBlockWalkthrough() {
        internetBlockShown = prefs.getBoolean(KEY_INTERNET_BLOCK_WALKTHROUGH, true);
    }

    public void setLoginRemember(boolean shown) {
        prefs.edit().putBoolean(KEY_LOGIN_REMEMBER, shown).commit();
    }

    public boolean isExit() {
        return exitShown;
    }

    public boolean isWelcome() {
        return welcomeShown;
    }

    public void loadExit() {
        exitShown = prefs.getBoolean(KEY_EXIT, true);
    }

    public void loadWelcome(){
        welcomeShown = prefs.getBoolean(KEY_WELCOME, true);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void loadDeviceCredentials() {
        // Missing keys fall back to an empty name and a fixed default password.
        deviceName = prefs.getString(KEY_DEVICE_NAME, "");
        devicePassword = prefs.getString(KEY_PASSWORD, "1234");
    }

    public boolean isLoginRemember() {
        // Unlike the walkthrough flags, reads preferences on every call and defaults to false.
        return prefs.getBoolean(KEY_LOGIN_REMEMBER, false);
    }

    public String getLoginAccount() {
        return prefs.getString(KEY_LOGIN_ACCOUNT, "");
    }

    public String getLoginPassword() {
        // An empty value means nothing was saved, so it is returned as is without decryption.
        String password = prefs.getString(KEY_LOGIN_PASSWORD, "");
        if (!password.equals("")) {
            try {
                // The stored string is Base64-decoded, then decrypted with the same two byte
                // arrays used in saveLoginCredentials. If encoding fails, the stored,
                // still-encrypted string is returned.
                password = AesCipher.decrypt("1234567890abcdef".getBytes("UTF-8"),
                        "KEY_PLACEHOLDER_KEY_PLACEHOLDER_".getBytes("UTF-8"),
                        Base64.decode(password.getBytes("UTF-8"), Base64.DEFAULT));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return password;
    }
}
