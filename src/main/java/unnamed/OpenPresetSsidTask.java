/*
 * Opens the preset SSID again when the user retries from the failure screen. It sets
 * AppGlobals.scanning to true before the background step and back to false afterwards, without
 * navigating, since the failure fragment has already moved to the wait screen. With no controller,
 * nothing is sent.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class OpenPresetSsidTask extends AsyncTask<String, Void, Boolean>{
    final AddExtenderFailFragment fragment;
    OpenPresetSsidTask(AddExtenderFailFragment f) { fragment = f; }

    protected Boolean doInBackground(String... params) {
        Log.d(AddExtenderFailFragment.TAG, "[OpenPresetSSIDTask]doInBackground()");
        if (fragment.controller != null) {
            // The branch depends on AppGlobals.toolbarHeight: 2 only flushes sendBuffer2, 1 sends
            // nothing, and any other value sends setOpenPresetSsid with "1" and the stored country
            // code, then flushes.
            switch (AppGlobals.toolbarHeight) {
                case 2:
                    fragment.controller.sendBuffer2();
                    break;
                case 1:
                    break;
                default:
                    fragment.controller.getGatewayApi().setOpenPresetSsid("1", AppGlobals.countryCode);
                    fragment.controller.sendBuffer2();
                    break;
            }

            // Returns true whenever a controller exists, including the case that sends nothing.
            return true;
        }

        return false;
    }

    protected void onPostExecute(Boolean result) {
        Log.d(AddExtenderFailFragment.TAG, "[OpenPresetSSIDTask]onPostExecute()");
        AppGlobals.scanning = false;
    }

    @Override
    protected void onPreExecute() {
        Log.d(AddExtenderFailFragment.TAG, "[OpenPresetSSIDTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }
}
