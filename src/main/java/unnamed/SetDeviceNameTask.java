/*
 * Saves the edited device name to the gateway, then refreshes the device profile. onPreExecute
 * hides the keyboard, sets scanning, disables the menu item, locks the window and captures the
 * editor text. The background step queues the rename for the device's MAC and sends it.
 * onPostExecute shows the new name in the label, releases the lock, re-enables the item and starts
 * GetDeviceItemsTask, which sets scanning again while it runs.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

class SetDeviceNameTask extends AsyncTask<String, Void, Boolean> {

    final ClientDeviceInfo fragment;
    /**
     * Captured on the UI thread in onPreExecute, so the background thread never reads the view.
     */
    private String deviceName;

    SetDeviceNameTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }

    @Override
    protected Boolean doInBackground(String aString[]) {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceNameTask]doInBackground()");

        Boolean flag = false;

        // Returns false only when the helper is missing.
        if (fragment.mainHelper != null) {

            flag = false;

            fragment.mainHelper.getEndDeviceApi().queueNewDeviceName(fragment.deviceProfile.getMAC(), deviceName);
            fragment.mainHelper.sendBuffer2();

            flag = true;

        }

        return flag;

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceNameTask]onPostExecute()");

        super.onPostExecute(flag);

        // The label takes the editor text, not a value from the gateway, and updates whether or
        // not the send ran.
        fragment.deviceNameView.setText(fragment.deviceNameEditor.getText());

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.GONE);

        if (fragment.editMenuItem != null) {

            fragment.editMenuItem.setEnabled(true);
            fragment.editMenuItem.setIcon(R.drawable.icon_done);

        }

        // Cleared just before GetDeviceItemsTask sets it again in its own onPreExecute.
        AppGlobals.scanning = false;

        new GetDeviceItemsTask(fragment).execute();

    }

    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceNameTask]onPreExecute()");

        super.onPreExecute();

        fragment.inputMethodManager.hideSoftInputFromWindow(
                fragment.toolbar.getApplicationWindowToken(),
                0);

        AppGlobals.scanning = true;

        if (fragment.editMenuItem != null) {

            fragment.editMenuItem.setEnabled(false);
            fragment.editMenuItem.setIcon(R.drawable.icon_done_disable);

        }

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        // Taken last, after the keyboard is hidden, so any text it was still committing is
        // included.
        deviceName = fragment.deviceNameEditor.getText().toString();

    }

}
