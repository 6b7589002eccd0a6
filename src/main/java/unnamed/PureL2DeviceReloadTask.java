/*
 * Refreshes the fragment's device profile in the background from the controller's full end-device
 * list, matching entries by MAC. It then hands the profile, position and list to the fragment's
 * navigator. The global scanning flag stays raised from onPreExecute until onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.ArrayList;

class PureL2DeviceReloadTask extends AsyncTask<String, Void, Boolean> {

    final PureL2DeviceInfoFragment owner;

    PureL2DeviceReloadTask(PureL2DeviceInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        Log.d(PureL2DeviceInfoFragment.TAG, "[GetDeviceItems]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Log.d(PureL2DeviceInfoFragment.TAG, "[GetDeviceItems]doInBackground()");

        boolean success = true;
        // With no controller the profile is left as it was and false is returned, but
        // onPostExecute still notifies the navigator.
        if (owner.mainHolder != null) {
            ArrayList<EndDeviceProfile> endDevices = owner.mainHolder.getEndDeviceApi().getTotalEndDevices();
            Log.d(PureL2DeviceInfoFragment.TAG, "size = " + endDevices.size());
            // Every entry whose MAC matches replaces the profile, so with duplicates the last one
            // wins; with no match the old profile stays.
            for (int i = 0; i < endDevices.size(); i++) {
                if (endDevices.get(i).getMAC().equals(owner.deviceProfile.getMAC())) {
                    owner.deviceProfile = endDevices.get(i);
                }
            }
        } else {
            success = false;
        }
        return success;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(PureL2DeviceInfoFragment.TAG, "[GetDeviceItems]onPostExecute()");

        AppGlobals.scanning = false;
        owner.navigator.onDeviceListChanged(owner.deviceProfile, owner.devicePosition, owner.deviceList);
    }

}
