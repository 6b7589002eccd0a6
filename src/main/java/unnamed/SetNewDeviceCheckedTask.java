/*
 * Sends the MACs of the fragment's selected devices to the gateway as new-device-checked entries
 * while the screen is blocked. onPreExecute runs on the UI thread: it makes the window not
 * touchable, shows the progress bar, sets AppGlobals.scanning, builds one profile per selected
 * device and calls the gateway API. doInBackground only reports whether the drawer controller
 * exists, and onPostExecute lifts the blocking state only when that result is true.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.NewDeviceCheckedProfile;

import java.util.ArrayList;

class SetNewDeviceCheckedTask extends AsyncTask<Boolean, Void, Boolean> {


    final MyHomeNetworkFragment fragment;

    /**
     * AsyncTask allows only one execute per instance, so this list is built fresh for each run.
     */
    ArrayList profiles = new ArrayList<NewDeviceCheckedProfile>();

    SetNewDeviceCheckedTask(MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {

        Boolean result = false;

        Log.d(MyHomeNetworkFragment.TAG, "[SetNewDeviceCheckedListTask]doInBackground()");


        if (fragment.drawerController != null) {

            result = true;
        }else{
            result = false;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Log.d(MyHomeNetworkFragment.TAG, "[SetNewDeviceCheckedListTask]onPostExecute()");

        // When the result is false, the window flag, progress bar and scanning flag set in
        // onPreExecute are left as they are.
        if(result){

            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgressBar.setVisibility(View.GONE);
            AppGlobals.scanning = false;

        }




    }

    @Override
    protected void onPreExecute(){
        Log.d(MyHomeNetworkFragment.TAG, "[SetNewDeviceCheckedListTask]onPreExecute()");
        super.onPreExecute();

        int i;

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        AppGlobals.scanning = true;



        // Each entry has only its MAC set; for example, three selected devices give three profiles
        // in selection order.
        for(i=0; i<fragment.selectedDevices.size(); i++){

            NewDeviceCheckedProfile profile = new NewDeviceCheckedProfile();

            profile.setMac(((EndDeviceProfile)fragment.selectedDevices.get(i)).getMAC());


            profiles.add(profile);
        }


        // This call runs on the UI thread, before doInBackground starts, and uses drawerController
        // without the null check made there.
        fragment.drawerController.getGatewayApi().addNewDeviceCheckedProfiles(profiles, false);





    }

}
