/*
 * Sends a new name for the shown L2 device, then reloads the device. onPreExecute hides the
 * keyboard, sets AppGlobals.scanning, disables the edit item, blocks touches and copies the typed
 * name. doInBackground queues that name for the device's MAC and flushes it with sendBuffer2.
 * onPostExecute copies the text to the label, undoes the blocking, clears the flag and starts
 * L2DeviceReloadTask.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

class L2DeviceNameSaveTask extends AsyncTask<String, Void, Boolean> {
    final L2DeviceInfoFragment fragment;
    /**
     * Captured on the UI thread in onPreExecute; doInBackground reads only this copy, not the
     * EditText.
     */
    private String deviceName;

    L2DeviceNameSaveTask(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceNameTask]onPreExecute()");
        super.onPreExecute();
        fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
        AppGlobals.scanning = true;
        fragment.editMenuItem.setEnabled(false);
        fragment.editMenuItem.setIcon(R.drawable.icon_done_disable);

        fragment.activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        deviceName = fragment.nameEditText.getText().toString();
    }

    @Override
    protected Boolean doInBackground(String... args) {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceNameTask]doInBackground()");
        boolean isSet;

        // With no controller nothing is sent and the result is false.
        if (fragment.deviceController != null) {
            fragment.deviceController.getEndDeviceApi().queueNewDeviceName(fragment.deviceProfile.getMAC(), deviceName);
            fragment.deviceController.sendBuffer2();

            isSet = true;
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    protected void onPostExecute(Boolean isSet) {
        Log.d(L2DeviceInfoFragment.TAG, "[SetDeviceNameTask]onPostExecute()");
        super.onPostExecute(isSet);

        // onPostExecute ignores the result, so the label is updated and the reload starts whether
        // or not the name was sent.
        fragment.deviceNameText.setText(fragment.nameEditText.getText());

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.GONE);
        // The null check lets the task finish even when the menu item is not set.
        if (fragment.editMenuItem != null) {
            fragment.editMenuItem.setEnabled(true);
            fragment.editMenuItem.setIcon(R.drawable.icon_done);
        }

        // Cleared before the reload task starts, so its own onPreExecute sees the flag unset.
        AppGlobals.scanning = false;

        new L2DeviceReloadTask(fragment).execute();
    }
}
