/*
 * Queues a block or unblock for the device, then applies a schedule or deletes the marker schedule
 * depending on the checked radio button. Before the background step runs, it sets scanning,
 * disables the menu item and radio group, hides the layouts and locks the window. The lock stays
 * for the follow-up task; on the delete path it is released when DeleteScheduleTask's reload
 * finishes.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

class SetDeviceInternetAccessTask extends AsyncTask<Boolean, Void, Boolean> {

    final ClientDeviceInfo fragment;


    SetDeviceInternetAccessTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }


    Boolean setInternetAccessInBackground(Boolean aboolean[]) {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceInternetAccess]doInBackground()");

        Boolean flag = false;

        if (fragment.mainHelper != null) {

            flag = false;

            // Only blocking is read here, so any non-blocking state is sent as unblocked.
            if (fragment.blocking) {

                fragment.mainHelper.getEndDeviceApi().queueBlockDevice(fragment.deviceProfile.getMAC());

            } else {

                fragment.mainHelper.getEndDeviceApi().queueNonBlockDevice(fragment.deviceProfile.getMAC());

            }

            // Sends the queued block or unblock before the result is reported.
            fragment.mainHelper.sendBuffer2();

            flag = true;

        }

        return flag;

    }


    void onInternetAccessSet(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceInternetAccess]onPostExecute()");

        // Reads the radio group on the UI thread after the send: the always button starts
        // SetScheduleTask with no arguments, any other choice starts DeleteScheduleTask. The flag
        // is not checked, so a missing helper still starts the follow-up.
        if (fragment.internetAccessGroup.getCheckedRadioButtonId() == R.id.client_info_internet_always) {

            new SetScheduleTask(fragment).execute(new String[0]);

        } else {

            new DeleteScheduleTask(fragment).execute();

        }

    }

    @Override
    protected Boolean doInBackground(Boolean[] aboolean) {

        return setInternetAccessInBackground(aboolean);

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        onInternetAccessSet(flag);

    }

    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[SetDeviceInternetAccess]onPreExecute()");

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
