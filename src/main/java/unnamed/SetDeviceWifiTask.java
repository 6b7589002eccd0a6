/*
 * Turns the Wi-Fi of the shown L2 device on or off to match the fragment's switch. onPreExecute
 * sets AppGlobals.scanning, disables the switch and menu items, blocks touches, shows a spinner
 * and stores the switch state in fragment.wifiEnabled. doInBackground queues the matching on or
 * off command for the device's MAC and flushes it with sendBuffer2. onPostExecute restores the
 * controls and clears the flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class SetDeviceWifiTask extends AsyncTask<Boolean, Integer, Boolean> {
    final L2DeviceInfoFragment fragment;

    SetDeviceWifiTask(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceWifi]onPreExecute()");
        super.onPreExecute();

        AppGlobals.scanning = true;
        fragment.wifiSwitch.setEnabled(false);

        // Both menu items are skipped together when editMenuItem is null.
        if (fragment.editMenuItem != null) {
            fragment.editMenuItem.setEnabled(false);
            fragment.firstMenuItem.setEnabled(false);
        }

        // Read on the UI thread because views must not be touched from doInBackground; the
        // background step reads only this field.
        fragment.wifiEnabled = fragment.wifiSwitch.isChecked();

        fragment.activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected Boolean doInBackground(Boolean... args) {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceWifi]doInBackground()");

        if (fragment.wifiEnabled) {
            fragment.deviceController.getEndDeviceApi().queueL2ControlWiFiOn(fragment.deviceProfile.getMAC());
        } else {
            fragment.deviceController.getEndDeviceApi().queueL2ControlWiFiOff(fragment.deviceProfile.getMAC());
        }
        fragment.deviceController.sendBuffer2();

        // Called with no values, so onProgressUpdate only logs.
        publishProgress();

        // The result is null, and onPostExecute ignores it; every run restores the UI the same
        // way.
        return null;
    }

    @Override
    protected void onPostExecute(Boolean isSet) {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceWifi]onPostExecute()");

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.GONE);
        fragment.wifiSwitch.setEnabled(true);

        if (fragment.editMenuItem != null) {
            fragment.editMenuItem.setEnabled(true);
            fragment.firstMenuItem.setEnabled(true);
        }
        AppGlobals.scanning = false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceWifi]onProgressUpdate()");
        super.onProgressUpdate(values);
    }
}
