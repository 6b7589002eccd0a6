/*
 * Saves the guest Wi-Fi settings from GuestWifiEditingFragment. onPreExecute runs on the calling
 * thread, copies the name and password from the edit fields and sets the scanning and wifiEnabled
 * flags; the background step queues the fragment's pending enable flag, the name and the password
 * on the helper's guest Wi-Fi API and then calls sendBuffer2; onPostExecute clears scanning.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class WifiStatusSetTask extends AsyncTask {

   WifiStatusSetTask(GuestWifiEditingFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Returns false without queuing or sending anything when the fragment has no helper.
    */
   protected Boolean saveWifiSettings(String... urls) {
      Log.d(GuestWifiEditingFragment.TAG, "[SetWifiStatus]doInBackground()");
      Boolean isSucceed = false;
      if(fragment.helper != null) {
         fragment.helper.getGuestWiFiApi().queueGuestEnable(fragment.pendingFlag);
         fragment.helper.getGuestWiFiApi().queueGuestSsid(ssid);
         fragment.helper.getGuestWiFiApi().queueGuestPassword(password);
         fragment.helper.sendBuffer2();
         isSucceed = true;
      }
      return isSucceed;
   }

   protected void onSaveFinished(Boolean isSucceed) {
      Log.d(GuestWifiEditingFragment.TAG, "[SetWifiStatus]onPostExecute()");
      AppGlobals.scanning = false;
      if(isSucceed) {
      }
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return saveWifiSettings((String[]) params);
   }

   @Override
   protected void onPostExecute(Object result) {
      onSaveFinished((Boolean) result);
   }

   @Override
   protected void onPreExecute() {
      Log.d(GuestWifiEditingFragment.TAG, "[SetWifiStatus]onPreExecute()");
      super.onPreExecute();
      fragment.invisibleEditText.requestFocus();
      fragment.invisibleEditText.setEnabled(false);
      AppGlobals.scanning = true;
      AppGlobals.wifiEnabled = true;
      // The texts are read here, on the UI thread, because the background step must not touch the
      // views.
      ssid = fragment.ssidEditor.getText().toString();
      password = fragment.passwordEditor.getText().toString();
   }
   private String password;
   private String ssid;
   final GuestWifiEditingFragment fragment;
}
