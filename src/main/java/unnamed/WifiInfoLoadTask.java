/*
 * Background load for GuestWifiEditingFragment: the background step copies the guest enable flag,
 * name, password and security mode from the helper's guest Wi-Fi API into fields of the fragment,
 * and the finishing step puts name and password into the edit fields and resets their styling. The
 * raw AsyncTask overrides only cast their arguments and forward to loadWifiInfo and applyWifiInfo.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.multy.oneconnect.R;
import android.view.View;
import android.view.WindowManager;

/**
 * Reads the current guest Wi-Fi settings in the background and fills the edit screen. onPreExecute
 * blocks touches and sets AppGlobals.scanning. onPostExecute always undoes both.
 */
class WifiInfoLoadTask extends AsyncTask {

   WifiInfoLoadTask(GuestWifiEditingFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Runs on the background thread and writes fragment fields directly; the UI thread reads them
    * in onPostExecute, after this returns. Without a helper nothing is read and false is returned,
    * so onPostExecute skips filling the fields but still resets the screen.
    */
   protected Boolean loadWifiInfo(String... params) {
      Log.d(GuestWifiEditingFragment.TAG, "[GetWifiInfo]doInBackground()");
      Boolean isSucceed = false;
      if(fragment.helper != null) {
         fragment.pendingFlag = fragment.helper.getGuestWiFiApi().isGuestEnabled();
         fragment.originalSsid = fragment.helper.getGuestWiFiApi().getGuestSsid();
         fragment.originalPassword = fragment.helper.getGuestWiFiApi().getGuestPassword();
         fragment.originalText = fragment.helper.getGuestWiFiApi().getGuestSecurity();
         isSucceed = true;
      }
      return isSucceed;
   }

   protected void applyWifiInfo(Boolean isSucceed) {
      Log.d(GuestWifiEditingFragment.TAG, "[GetWifiInfo]onPostExecute()");
      if(isSucceed) {
         Log.i(GuestWifiEditingFragment.TAG, "initWifiEnabled=" + fragment.pendingFlag);
         Log.i(GuestWifiEditingFragment.TAG, "initWifiSSID=" + fragment.originalSsid);
         Log.i(GuestWifiEditingFragment.TAG, "initWifiPassword=<hidden>");
         Log.i(GuestWifiEditingFragment.TAG, "initWifiSecurity=" + fragment.originalText);
         fragment.ssidEditor.setText(fragment.originalSsid);
         fragment.passwordEditor.setText(fragment.originalPassword);
         // A security mode of none, in any letter case, swaps the password hint for the
         // no-security description.
         if(fragment.originalText.equalsIgnoreCase("none")) {
            fragment.passwordEditor.setHint(fragment.activity.getResources().getString(R.string.gateway_information_wifi_none_security_description));
         }
      }
      // The styling reset runs even when loading failed, so the form always leaves the loading
      // state.
      fragment.ssidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.ssidHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.ssidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
      fragment.ssidEditor.setBackgroundResource(R.drawable.shadow_normal);
      fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.passwordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
      fragment.passwordEditor.setBackgroundResource(R.drawable.shadow_normal);
      fragment.ssidHint.setVisibility(View.GONE);
      fragment.passwordHint.setVisibility(View.GONE);
      // Focus moves to the hidden edit text, which is then disabled, so neither visible field
      // holds focus after loading.
      fragment.invisibleEditText.requestFocus();
      fragment.invisibleEditText.setEnabled(false);
      AppGlobals.scanning = false;
      // re-enable touches blocked in onPreExecute
      fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      fragment.loadingProgressBar.setVisibility(View.GONE);
   }

   @Override
   protected Object doInBackground(Object[] params) {
      // execute is called with an empty String array, so this cast holds; an array of any other
      // type would throw ClassCastException here.
      return loadWifiInfo((String[]) params);
   }

   @Override
   protected void onPostExecute(Object result) {
      applyWifiInfo((Boolean) result);
   }

   @Override
   protected void onPreExecute() {
      Log.d(GuestWifiEditingFragment.TAG, "[GetWifiInfo]onPreExecute()");
      super.onPreExecute();
      AppGlobals.scanning = true;
      // block touches while loading
      fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      fragment.loadingProgressBar.setVisibility(View.VISIBLE);
   }
   final GuestWifiEditingFragment fragment;
}
