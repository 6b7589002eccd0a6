package unnamed;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Requests a Wi-Fi scan off the main thread while the window ignores touches. The results arrive
 * later through ScanResultReceiver2.
 */
class WifiScanTask extends AsyncTask {
   final WiFiStrengthFragment fragment;

   WifiScanTask(WiFiStrengthFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Always returns true, because the value returned by startScan is not checked.
    */
   protected Boolean startWifiScan(String... params) {
      Log.d(WiFiStrengthFragment.TAG, "[GetWiiInfoTask]doInBackground()");
      this.fragment.wifiManager.startScan();
      return Boolean.valueOf(true);
   }

   protected void onScanFinished(Boolean result) {
      Log.d(WiFiStrengthFragment.TAG, "[GetWiiInfoTask]onPostExecute()");
      if(result.booleanValue()) {
         ;
      }

      // 16 is FLAG_NOT_TOUCHABLE and 8 is View.GONE. This restores touches and hides the loading
      // bar once the scan has been requested.
      this.fragment.activity.getWindow().clearFlags(16);
      this.fragment.loadingBar.setVisibility(8);
   }

   protected Object doInBackground(Object[] params) {
      return this.startWifiScan((String[])params);
   }

   protected void onPostExecute(Object result) {
      this.onScanFinished((Boolean)result);
   }

   protected void onPreExecute() {
      Log.d(WiFiStrengthFragment.TAG, "[GetWiiInfoTask]onPreExecute()");
      super.onPreExecute();
      AppGlobals.scanning = true;
      this.fragment.activity.getWindow().setFlags(16, 16);
      this.fragment.loadingBar.setVisibility(0);
   }
}
