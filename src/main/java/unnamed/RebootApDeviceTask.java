/*
 * Sends the reboot command for the shown L2 device off the UI thread by queuing it for the
 * device's MAC and flushing with sendBuffer2. The dialog and countdown come from
 * RebootCountdownHandler, not from this task.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class RebootApDeviceTask extends AsyncTask<Boolean, Void, Boolean> {
    final L2DeviceInfoFragment fragment;

    RebootApDeviceTask(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(L2DeviceInfoFragment.TAG, "[RebootAPDeviceTask]onPreExecute()");
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Boolean... args) {
        Log.d(L2DeviceInfoFragment.TAG, "[RebootAPDeviceTask]doInBackground()");

        fragment.deviceController.getEndDeviceApi().queueL2ControlReboot(fragment.deviceProfile.getMAC());
        fragment.deviceController.sendBuffer2();

        // The result is null, and onPostExecute does not read it.
        return null;
    }

    @Override
    protected void onPostExecute(Boolean isSet) {
        Log.d(L2DeviceInfoFragment.TAG, "[RebootAPDeviceTask]onPostExecute()");
    }
}
