package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

/**
 * Requests a Wi-Fi scan off the main thread while the window ignores touches. The results arrive
 * later through WifiStrengthScanResultReceiver.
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

      // Restores touches and hides the loading bar once the scan has been requested.
      this.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      this.fragment.loadingBar.setVisibility(View.GONE);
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
      this.fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      this.fragment.loadingBar.setVisibility(View.VISIBLE);
   }
}
