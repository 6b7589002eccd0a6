/*
 * Refreshes the fragment's device profile on a background thread. onPreExecute sets the shared
 * scanning flag, and doInBackground swaps fragment.deviceProfile for the entry with the same MAC
 * in the device API's full list. onPostExecute clears the flag and passes the profile, position
 * and list to the page switcher.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.ArrayList;

/**
 * Refreshes the shown device profile from the manager's list, then opens the detail page.
 */
class L2DeviceReloadTask extends AsyncTask<String, Void, Boolean> {
    final L2DeviceInfoFragment fragment;

    L2DeviceReloadTask(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(L2DeviceInfoFragment.TAG, "[GetDeviceItems]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        Log.d(L2DeviceInfoFragment.TAG, "[GetDeviceItems]doInBackground()");
        boolean isReady;

        // Without deviceController the result is false, but onPostExecute ignores the result and
        // still forwards whatever profile the fragment holds.
        if (fragment.deviceController != null) {
            EndDeviceApi deviceManager = fragment.deviceController.getEndDeviceApi();
            ArrayList<EndDeviceProfile> deviceList = deviceManager.getTotalEndDevices();
            Log.d(L2DeviceInfoFragment.TAG, "size = " + deviceList.size());
            // Matching is by MAC address; if several match, the last one wins, and if none match,
            // the old profile stays.
            for (int i = 0; i < deviceList.size(); i++) {
                // equals is called on each listed MAC, so a null MAC in the list would throw here.
                if (deviceList.get(i).getMAC().equals(fragment.deviceProfile.getMAC())) {
                    fragment.deviceProfile = deviceList.get(i);
                }
            }
            isReady = true;
        } else {
            isReady = false;
        }
        return isReady;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(L2DeviceInfoFragment.TAG, "[GetDeviceItems]onPostExecute()");
        // scanning is cleared before the page switch, so the next page does not see a refresh in
        // progress.
        AppGlobals.scanning = false;
        fragment.pageSwitcher.onDeviceListChanged(fragment.deviceProfile, fragment.devicePosition, fragment.deviceList);
    }
}
