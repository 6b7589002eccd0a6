/*
 * Sends the open-preset-SSID request, with "1" and the current country code, through the gateway
 * API on a background thread. AppGlobals.scanning is set before the call and cleared after it,
 * which blocks back navigation on the connect screen in between. With no controller it returns
 * false without calling the API, and onPostExecute still clears the flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class OpenPresetSSIDTask extends AsyncTask<String, Integer, Boolean> {

    final AddExtenderConnectFragment fragment;

    OpenPresetSSIDTask(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground (String...params) {
        Log.d(AddExtenderConnectFragment.TAG, "[OpenPresetSSIDTask]doInBackground()");

        if(null==fragment.mainFragment) {
            return false;
        }

        fragment.mainFragment.getGatewayApi().setOpenPresetSsid("1", AppGlobals.countryCode);

        return true;
    }

    @Override
    protected void onPostExecute (Boolean status){
        Log.d(AddExtenderConnectFragment.TAG, "[OpenPresetSSIDTask]onPostExecute()");
        AppGlobals.scanning = false;
    }

    @Override
    protected void onPreExecute() {
        Log.d(AddExtenderConnectFragment.TAG, "[OpenPresetSSIDTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }
}
