/*
 * Approves Wi-Fi auto-configuration for the fragment's pending devices. onPreExecute blocks
 * touches, shows the progress bar, sets AppGlobals.scanning and builds one approve profile per
 * pending device. doInBackground passes the list to the gateway API, sends the controller's buffer
 * and sets auto-config approve to 1. On success, onPostExecute unblocks the screen, sets
 * isParentalEnabled, clears scanning and shows the home network screen through hostCallbacks.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.WiFiAutoConfigApproveProfile;

import java.util.ArrayList;

class SetWifiApplyTask extends AsyncTask<Boolean, Void, Boolean> {

    final MyHomeNetworkFragment fragment;

    /**
     * Filled on the UI thread in onPreExecute and read in doInBackground; AsyncTask runs
     * onPreExecute to completion before the background step starts.
     */
    ArrayList approveProfiles = new ArrayList<WiFiAutoConfigApproveProfile>();

    SetWifiApplyTask(MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {

        Boolean result = false;

        Log.d(MyHomeNetworkFragment.TAG, "[SetWiFiApplyListTask]doInBackground()");


        // Without a controller nothing is sent and the result is false, so onPostExecute leaves
        // the screen blocked with the progress bar showing.
        if (fragment.drawerController != null) {
            // The apply list built in onPreExecute is handed over before sendBuffer2 and
            // setAutoConfigApprove(1), so it must stay first.
            fragment.drawerController.getGatewayApi().addAutoConfigApproveProfiles(approveProfiles);

            fragment.drawerController.sendBuffer2();
            fragment.drawerController.getGatewayApi().setAutoConfigApprove(1);

            result = true;

        }else{
            result = false;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Log.d(MyHomeNetworkFragment.TAG, "[SetWiFiApplyListTask]onPostExecute()");

        if(result){

            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgressBar.setVisibility(View.GONE);
            // These globals change only after a successful apply; on failure scanning stays true.
            AppGlobals.isParentalEnabled = true;
            AppGlobals.scanning = false;
            fragment.hostCallbacks.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);

        }




    }

    @Override
    protected void onPreExecute(){
        Log.d(MyHomeNetworkFragment.TAG, "[SetWiFiApplyListTask]onPreExecute()");
        super.onPreExecute();

        int i;

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        AppGlobals.scanning = true;

        for(i=0; i<fragment.pendingDevices.size(); i++){
            WiFiAutoConfigApproveProfile profile = new WiFiAutoConfigApproveProfile();
            profile.setMac(((EndDeviceProfile)fragment.pendingDevices.get(i)).getMAC());

            // Every profile gets the same action string and its own MAC; for example, two pending
            // devices give two profiles.
            profile.setAction("1");

            approveProfiles.add(profile);
        }




    }

}
