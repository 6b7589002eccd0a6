/*
 * Queues the device's internet-access mode (block, always or rule) and reloads its schedule list.
 * onPreExecute sets scanning, disables the menu item and radio group, hides the access and
 * schedule layouts and locks the window. The background step picks the queue call from the
 * fragment's blocking and always flags and sends it. onPostExecute clears pendingList and the
 * schedule rows and starts GetDeviceScheduleListTask, which restores the controls.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class SetDeviceInternetAccessNewTask extends AsyncTask<Boolean, Void, Boolean> {

    final ClientDeviceInfo fragment;


    SetDeviceInternetAccessNewTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }


    /**
     * The Boolean arguments are not read; the mode comes from the fragment's flags, which callers
     * set before execute.
     */
    Boolean setInternetAccessNewInBackground(Boolean aboolean[]) {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceInternetAccessNew]doInBackground()");

        Boolean flag = false;

        if (fragment.mainHelper != null) {

            flag = false;

            // blocking wins over always: with both true the device is queued as blocked, and only
            // one of the three calls runs.
            if (fragment.blocking) {

                fragment.mainHelper.getEndDeviceApi().queueBlockDevice(fragment.deviceProfile.getMAC());

            } else {

                if (fragment.always) {

                    fragment.mainHelper.getEndDeviceApi().queueAlwaysDevice(fragment.deviceProfile.getMAC());

                } else {

                    fragment.mainHelper.getEndDeviceApi().queueRuleDevice(fragment.deviceProfile.getMAC());

                }

            }

            // Sends whichever request was queued above.
            fragment.mainHelper.sendBuffer2();

            flag = true;

        }

        return flag;

    }


    void onInternetAccessNewSet(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceInternetAccessNew]onPostExecute()");

        // The reload only appends, so old entries and rows are removed first, whatever the result.
        fragment.pendingList.clear();

        fragment.scheduleListLayout.removeAllViews();

        new GetDeviceScheduleListTask(fragment).execute();

    }

    @Override
    protected Boolean doInBackground(Boolean[] aboolean) {

        return setInternetAccessNewInBackground(aboolean);

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        onInternetAccessNewSet(flag);

    }

    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceInternetAccessNew]onPreExecute()");

        super.onPreExecute();

        AppGlobals.scanning = true;

        if (fragment.editMenuItem != null) {

            fragment.editMenuItem.setEnabled(false);

        }

        for (int i = 0; i < fragment.internetAccessGroup.getChildCount(); i++) {

            fragment.internetAccessGroup.getChildAt(i).setEnabled(false);

        }

        fragment.internetAccessRelativeLayout.setVisibility(View.GONE);
        fragment.scheduleListLayout.setVisibility(View.GONE);
        fragment.scheduleSettingLayout.setVisibility(View.GONE);

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

    }

}
