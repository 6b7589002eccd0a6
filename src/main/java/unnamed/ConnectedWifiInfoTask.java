/*
 * Looks up the current Wi-Fi connection off the main thread and stores its connection info on the
 * fragment. The scan receiver then uses that BSSID to mark the connected records. onPreExecute
 * blocks window touches, shows the loading bar and sets the scanning flag. The background step
 * reports whether Wi-Fi is connected with info available. onPostExecute only logs the SSID: it
 * neither clears the touch flag nor hides the bar.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.content.Context;

class ConnectedWifiInfoTask extends AsyncTask {
   String ssid = null;
   final WiFiStrengthFragment fragment;

   ConnectedWifiInfoTask(WiFiStrengthFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Runs on the background thread and writes fragment.wifiInfo from there. When Wi-Fi is not
    * connected, wifiInfo keeps its previous value and the result is false.
    */
   protected Boolean checkWifiConnected(String... params) {
      Log.d(WiFiStrengthFragment.TAG, "[GetConnectedWiFiInfoTask]doInBackground()");
      ConnectivityManager connectivityManager = (ConnectivityManager)this.fragment.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean connected;
      // 1 = ConnectivityManager.TYPE_WIFI
      if (connectivityManager.getNetworkInfo(1).isConnected()) {
         WifiManager wifiManager = (WifiManager)this.fragment.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
         this.fragment.wifiInfo = wifiManager.getConnectionInfo();
         if (this.fragment.wifiInfo != null) {
            this.ssid = this.fragment.wifiInfo.getSSID();
            connected = true;
         } else {
            connected = false;
         }
      } else {
         connected = false;
      }

      return Boolean.valueOf(connected);
   }

   protected void onConnectedResult(Boolean result) {
      Log.d(WiFiStrengthFragment.TAG, "[GetConnectedWiFiInfoTask]onPostExecute()");
      super.onPostExecute(result);
      Log.d(WiFiStrengthFragment.TAG, "connected ssid = " + this.ssid);
   }

   protected Object doInBackground(Object[] params) {
      return this.checkWifiConnected((String[])params);
   }

   protected void onPostExecute(Object result) {
      this.onConnectedResult((Boolean)result);
   }

   protected void onPreExecute() {
      Log.d(WiFiStrengthFragment.TAG, "[GetConnectedWiFiInfoTask]onPreExecute()");
      super.onPreExecute();
      // block touches while loading
      this.fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      this.fragment.loadingBar.setVisibility(View.VISIBLE);
      AppGlobals.scanning = true;
   }
}
