/*
 * Undoes a preset SSID after the user confirms cancel on the failure screen. AppGlobals.scanning
 * is true from onPreExecute until onPostExecute. If a controller exists, the background step sends
 * setOpenPresetSsid with "0" and the stored country code, then flushes via sendBuffer2. Afterwards
 * it returns to the home network screen whether or not anything was sent.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class ClosePresetSsidTask extends AsyncTask<String, Void, Boolean> {
    final AddExtenderFailFragment fragment;
    ClosePresetSsidTask(AddExtenderFailFragment f) { fragment = f; }

    protected Boolean doInBackground(String... params) {
        Log.d(AddExtenderFailFragment.TAG, "[ClosePresetSSIDTask]doInBackground()");
        if (fragment.controller != null) {
            fragment.controller.getGatewayApi().setOpenPresetSsid("0", AppGlobals.countryCode);
            fragment.controller.sendBuffer2();
            return true;
        }

        return false;
    }

    protected void onPostExecute(Boolean result) {
        Log.d(AddExtenderFailFragment.TAG, "[ClosePresetSSIDTask]onPostExecute()");
        AppGlobals.scanning = false;
        // Runs on the UI thread after the background step, even when it returned false.
        fragment.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    @Override
    protected void onPreExecute() {
        Log.d(AddExtenderFailFragment.TAG, "[ClosePresetSSIDTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }
}
