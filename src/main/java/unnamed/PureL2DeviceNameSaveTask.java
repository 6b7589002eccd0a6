/*
 * Sends an edited device name to the device controller off the UI thread and then starts a reload
 * of that device's profile. onPreExecute runs on the UI thread: it locks the screen, disables the
 * edit menu item, raises the global scanning flag and captures the typed name. doInBackground
 * queues that name under the profile's MAC and sends. onPostExecute restores the UI, lowers the
 * flag and starts PureL2DeviceReloadTask with the same owner fragment.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

/**
 * Saves the edited device name, then starts PureL2DeviceReloadTask to reload the profile.
 */
class PureL2DeviceNameSaveTask extends AsyncTask<String, Void, Boolean> {

    final PureL2DeviceInfoFragment owner;
    /**
     * Read from the EditText in onPreExecute, so doInBackground never touches a view.
     */
    private String deviceName;

    PureL2DeviceNameSaveTask(PureL2DeviceInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        Log.d(PureL2DeviceInfoFragment.TAG, "[SetDeviceNameTask]onPreExecute()");
        super.onPreExecute();

        // Hide keyboard
        owner.inputMethodManager.hideSoftInputFromWindow(owner.toolbar.getApplicationWindowToken(), 0);

        AppGlobals.scanning = true;
        owner.editMenuItem.setEnabled(false);
        owner.editMenuItem.setIcon(R.drawable.icon_done_disable);

        // Blocks touch on the whole window until onPostExecute clears the flag, so the name cannot
        // change mid-save.
        owner.activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        owner.loadingBar.setVisibility(View.VISIBLE);

        deviceName = owner.nameEdit.getText().toString();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Log.d(PureL2DeviceInfoFragment.TAG, "[SetDeviceNameTask]doInBackground()");

        boolean success = true;
        // With no controller nothing is sent and the result is false, yet onPostExecute ignores
        // the result and still restores the UI and reloads.
        if (owner.mainHolder != null) {
            // The name is queued against the profile's MAC before sendBuffer2 runs.
            owner.mainHolder.getEndDeviceApi().queueNewDeviceName(owner.deviceProfile.getMAC(), deviceName);
            owner.mainHolder.sendBuffer2();
        } else {
            success = false;
        }
        return success;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(PureL2DeviceInfoFragment.TAG, "[SetDeviceNameTask]onPostExecute()");
        super.onPostExecute(result);

        // The label takes the edited text whether or not the send happened.
        owner.deviceNameText.setText(owner.nameEdit.getText());

        owner.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        owner.loadingBar.setVisibility(View.GONE);

        if (owner.editMenuItem != null) {
            owner.editMenuItem.setEnabled(true);
            owner.editMenuItem.setIcon(R.drawable.icon_done);
        }
        AppGlobals.scanning = false;

        // The reload raises the scanning flag again right after it was lowered here.
        new PureL2DeviceReloadTask(owner).execute();
    }

}
