/*
 * Refreshes the fragment's device profile from the gateway's full end-device list and hands it to
 * the navigator. The background step replaces fragment.deviceProfile with the entry whose MAC
 * matches. onPostExecute clears the scanning flag set in onPreExecute and reports the profile,
 * position and list through onDeviceListChanged.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.ArrayList;

class GetDeviceItemsTask extends AsyncTask<String, Void, Boolean> {

    final ClientDeviceInfo fragment;


    GetDeviceItemsTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }


    /**
     * Returns false only when the helper is missing.
     */
    Boolean getDeviceItemsInBackground(String as[]) {

        Log.d(ClientDeviceInfo.TAG, "[GetDeviceItems]doInBackground()");

        Boolean flag = false;

        if (fragment.mainHelper != null) {

            flag = false;

            ArrayList<EndDeviceProfile> deviceProfile = fragment.mainHelper.getEndDeviceApi().getTotalEndDevices();
            Log.d(ClientDeviceInfo.TAG, "size = " + deviceProfile.size());

            for (int i = 0; i < deviceProfile.size(); i++) {

                // Exact, case-sensitive MAC match; if nothing matches the old profile stays, and
                // with duplicates the last match wins.
                if (deviceProfile.get(i).getMAC().equals(fragment.deviceProfile.getMAC())) {

                    fragment.deviceProfile = deviceProfile.get(i);

                }

            }

            flag = true;

        }

        return flag;

    }


    /**
     * Runs whatever the flag is, so the navigator gets the profile even if it did not change.
     */
    void onDeviceItemsLoaded(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[GetDeviceItems]onPostExecute()");

        AppGlobals.scanning = false;

        fragment.navigator.onDeviceListChanged(fragment.deviceProfile, fragment.devicePosition, fragment.deviceList);

    }

    @Override
    protected Boolean doInBackground(String as[]) {

        return getDeviceItemsInBackground(as);

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        onDeviceItemsLoaded(flag);

    }

    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[GetDeviceItems]onPreExecute()");

        super.onPreExecute();

        AppGlobals.scanning = true;

    }

}
