/*
 * Submits the user's approve choices for the devices GetWiFiApplyListTask found, then opens the
 * home network screen. onPreExecute blocks touches, disables add and cancel, and builds one
 * profile per foundDevices entry. doInBackground sends the profiles and makes sure auto-config
 * approve is on. onPostExecute lets touches through again and navigates.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.WiFiAutoConfigApproveProfile;

import java.util.ArrayList;

class SetWiFiApplyListTask extends AsyncTask<Boolean, Void, Boolean> {
    /**
     * Filled on the UI thread in onPreExecute and read in doInBackground. AsyncTask runs these in
     * that order, so no locking is used here.
     */
    ArrayList<WiFiAutoConfigApproveProfile> profiles = new ArrayList<>();

    final AddDeviceFragment fragment;

    SetWiFiApplyListTask(AddDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground (Boolean...params) {
        Log.d(AddDeviceFragment.TAG, "[SetWiFiApplyListTask]doInBackground()");

        // On false, onPostExecute does nothing, so touches stay blocked and the progress view
        // stays shown.
        if(null==fragment.mainNavigator)
            return false;

        // The full list built in onPreExecute is sent once.
        if (!profiles.isEmpty()) {
            fragment.mainNavigator.getGatewayApi().addAutoConfigApproveProfiles(profiles);
            fragment.mainNavigator.sendBuffer2();
            fragment.mainNavigator.getGatewayApi().setAutoConfigApprove(1);
        }

        // Runs even when no profiles were sent, so an empty found list still turns approve on.
        if(!fragment.mainNavigator.getGatewayApi().isAutoConfigApprove()) {
            fragment.mainNavigator.getGatewayApi().setAutoConfigApprove(1);
        }
        return true;
    }

    @Override
    protected void onPostExecute (Boolean status) {
        Log.d(AddDeviceFragment.TAG, "[SetWiFiApplyListTask]onPostExecute()");
        if(status) {
            AppGlobals.isParentalEnabled = true;
            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgress.setVisibility(View.GONE);
            fragment.fragmentCallback.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }

    @Override
    protected void onPreExecute() {
        Log.d(AddDeviceFragment.TAG, "[SetWiFiApplyListTask]onPreExecute()");
        super.onPreExecute();
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgress.setVisibility(View.VISIBLE);
        fragment.addButton.setEnabled(false);
        fragment.cancelButton.setEnabled(false);

        AppGlobals.scanning = true;

        // Every found device gets an entry: action "1" if the checkbox at the same index in
        // pendingDevices is checked, otherwise "0". For example, devices A and B with only B
        // checked give [A:"0", B:"1"]. pendingDevices needs a holder for every index below
        // foundDevices.size().
        for (int i=0; i<fragment.foundDevices.size(); i++) {
            Log.d(AddDeviceFragment.TAG, "Check Box Status = " + fragment.pendingDevices.get(i).approveCheckBox.isChecked());
            if (fragment.pendingDevices.get(i).approveCheckBox.isChecked()) {
                WiFiAutoConfigApproveProfile setResultProfile = new WiFiAutoConfigApproveProfile();
                setResultProfile.setMac(fragment.foundDevices.get(i).getMAC());
                setResultProfile.setAction("1");
                profiles.add(setResultProfile);
            }
            else {
                WiFiAutoConfigApproveProfile setResultProfile = new WiFiAutoConfigApproveProfile();
                setResultProfile.setMac(fragment.foundDevices.get(i).getMAC());
                setResultProfile.setAction("0");
                profiles.add(setResultProfile);
            }
        }
    }
}
