/*
 * Process-wide mutable state shared by the screens: connection and UI flags, device and brand
 * strings, the window and root view, and the device feature profile. Other classes read and write
 * these public statics directly, with no accessors. The helper methods each read one or two of
 * these values. isAdvancedMode reads uiMode. applyImmersiveMode needs sdkVersion and rootView set
 * first. The two logo methods map brand to a drawable. hasDeviceCtrl603 reads featureInfo.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import com.telvetor.android.jni.model.AppFeatureInfoProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

public class AppGlobals {
   public static final String TAG = AppGlobals.class.getSimpleName();
   /**
    * Set true by the Wi-Fi tasks and the scan receiver when a scan or lookup starts.
    */
   public static boolean scanning = false;
   public static boolean ready = false;
   public static boolean dataLoaded = false;
   public static int selectedTab = 0;
   public static boolean wifiEnabled = false;
   public static boolean connectionLost = false;
   public static boolean isErrorHandling = false;
   public static boolean weakSignalShown = false;
   public static boolean hasPendingScan = false;
   public static boolean animationsEnabled = true;
   public static boolean drawerEnabled = true;
   public static boolean reconnecting = false;
   public static int retryCount = 0;
   /**
    * The scan receiver uses this to choose between the phone and tablet 5 GHz chart backgrounds.
    */
   public static boolean isPhone = true;
   public static String deviceName = "";
   public static String deviceModel = "";
   public static String firmwareVersion = "";
   public static String agentVersion = "";
   public static int modelType = 0;
   public static String lastSsid = "";
   /**
    * The scan receiver compares this with 600 to choose the wider phone background. It starts at
    * 1, so the narrow image is used until a real width is stored.
    */
   public static int screenWidthDp = 1;
   public static String gatewayIp = "192.168.1.1";
   public static boolean showProgress = false;
   public static boolean isLoggedIn = false;
   public static boolean isAdminMode = false;
   public static boolean pendingRefresh = false;
   public static boolean isFirstRun = true;
   public static int selectedChannel = 0;
   public static boolean has24GHz = false;
   public static boolean has5GHz = false;
   public static int scanCount = 0;
   public static int selectedSignal = 0;
   public static boolean isGuestMode = false;
   public static Window window;
   public static String displayLanguage = "";
   public static int sdkVersion;
   public static View rootView;
   /**
    * 0 selects the 2.4 GHz chart and 1 the 5 GHz chart. The band dialog listeners write it and
    * WifiStrengthScanResultReceiver reads it.
    */
   public static int displayMode = 0;
   public static ModelUtil chartStyle;
   public static int columnCount = 1;
   public static boolean isWpsEnabled = false;
   public static boolean isParentalEnabled = false;
   public static boolean isNetworkAvailable = false;
   /**
    * Raw list, null until some caller assigns it.
    */
   public static ArrayList cachedItems;
   /**
    * Null until assigned. hasDeviceCtrl603 dereferences it, so it must be set before that method
    * is called.
    */
   public static AppFeatureInfoProfile featureInfo;
   public static boolean isOverride = false;
   public static int orientation = 0;
   public static boolean isBandSteering = false;
   public static boolean isTouchEnabled = false;
   public static boolean isAnimated = true;
   public static int toolbarHeight = 0;
   public static String pageTitle = "";
   public static boolean has24GNetworks = false;
   public static String subtitle = "";
   public static boolean isInitialScan = false;
   public static String countryCode = "0";
   public static boolean isDialogShowing = false;
   public static int uiMode = 0;
   public static boolean isTabletLayout = false;
   public static String firmwareStatus = "invalid";
   /**
    * The default value contains none of the names tested by the logo methods, so those methods
    * return their fallback.
    */
   public static String brand = "TELVETOR";
   public static int logoIndex = 0;

   /**
    * True only for uiMode 1. The default 0, and every other value, means not advanced.
    */
   public static boolean isAdvancedMode() {
      return uiMode == 1;
   }

   /**
    * The hit rect is measured later, when the posted runnable runs on the parent's UI thread, not
    * during this call.
    */
   public static void expandTouchArea(View parent, View target, int padding) {
      parent.post(new ExpandTouchAreaRunnable(target, padding, parent));
   }

   /**
    * Below SDK 19 nothing happens. From 19 on, rootView must already be set, or the call throws
    * NullPointerException.
    */
   public static void applyImmersiveMode() {
      // 19 = KITKAT; 5894 hides the system bars in sticky immersive mode
      if(sdkVersion >= 19) {
         rootView.setSystemUiVisibility(5894);
      }

   }

   /**
    * The brand is upper-cased and tested for each name by substring, in the order written, and the
    * first match wins. A null or empty brand, or one that matches nothing, keeps the default
    * tutorial logo.
    */
   public static int getBrandLogo() {
      int logo = R.drawable.tutorial_bg_logo;
      if(brand != null && !brand.isEmpty()) {
         if(brand.toUpperCase().contains("HTC")) {
            logo = R.drawable.tutorial_bg_logo_htc;
         } else if(brand.toUpperCase().contains("METRONET")) {
            logo = R.drawable.tutorial_bg_logo_metronet;
         } else if(brand.toUpperCase().contains("CCI")) {
            logo = R.drawable.cus_logo_cci;
         } else if(brand.toUpperCase().contains("CBT")) {
            logo = R.drawable.cus_logo_cbt;
         } else if(brand.toUpperCase().contains("EPB")) {
            logo = R.drawable.cus_logo_cpb;
         } else if(brand.toUpperCase().contains("GOLDENWEST")) {
            logo = R.drawable.cus_logo_golden_west;
         }
      }

      return logo;
   }

   /**
    * Uses the same order and substring matching as getBrandLogo. With no match, or a null or empty
    * brand, it returns 0 instead of a default drawable.
    */
   public static int getBrandLogoSmall() {
      int logo = 0;
      if(brand != null && !brand.isEmpty()) {
         if(brand.toUpperCase().contains("HTC")) {
            logo = R.drawable.htc_logo_b;
         } else if(brand.toUpperCase().contains("METRONET")) {
            logo = R.drawable.metronet_logo_b;
         } else if(brand.toUpperCase().contains("CCI")) {
            logo = R.drawable.cci_logo;
         } else if(brand.toUpperCase().contains("CBT")) {
            logo = R.drawable.cbt_logo;
         } else if(brand.toUpperCase().contains("EPB")) {
            logo = R.drawable.cpb_logo;
         } else if(brand.toUpperCase().contains("GOLDENWEST")) {
            logo = R.drawable.golden_west_logo;
         }
      }

      return logo;
   }

   /**
    * True only when the feature profile reports device control 603. If featureInfo is still null,
    * the call throws NullPointerException.
    */
   public static boolean hasDeviceCtrl603() {
      boolean result;
      if(featureInfo.getDeviceCtrl() == 603) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
