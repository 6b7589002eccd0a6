/*
 * Fetches the extender status from the gateway API and picks the next page from it. onPreExecute
 * sets scanning, blocks touches and shows the progress bar, and onPostExecute undoes all three
 * before branching, so every route leaves the screen usable. A failed task or status 0 opens the
 * home network page with an empty title. Status 3 with value 1 also opens it, after saving the
 * current time and putting the extender's MAC in the title. Every other case opens the
 * add-extender wait page.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.Calendar;
import android.view.WindowManager;

class LoginExtenderStatusTask extends AsyncTask<String,Void,Boolean> {
    final LoginFragment fragment;

    LoginExtenderStatusTask(LoginFragment fragment) {
        this.fragment = fragment;
    }

    protected void onPreExecute() {
        Log.d(LoginFragment.TAG, "[GetExtenderStatusTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        // block touches while the status is loading
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgress.setVisibility(View.VISIBLE);
    }

    protected Boolean doInBackground(String... params) {
        Log.d(LoginFragment.TAG, "[GetExtenderStatusTask]doInBackground()");
        if (fragment.navigator != null) {
            // The profile is kept on the fragment because onPostExecute reads it from there on the
            // UI thread.
            fragment.extenderProfile=fragment.navigator.getGatewayApi().getExtenderInfo();
            return true;
        } else {
            return false;
        }
    }

    protected void onPostExecute(Boolean result) {
        Log.d(LoginFragment.TAG, "[GetExtenderStatusTask]onPostExecute()");
        AppGlobals.scanning = false;
        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgress.setVisibility(View.GONE);
        // result is false only when navigator was null, and in that case extenderProfile is never
        // read.
        if (result){
            switch (fragment.extenderProfile.getStatus()){
                case 0:
                    AppGlobals.pageTitle = "";
                    fragment.callbacks.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    break;
                case 3:
                    if(fragment.extenderProfile.getValue() == 1){
                        Calendar c = Calendar.getInstance();
                        long currentdate = c.getTimeInMillis();
                        // The saved time is milliseconds since the epoch, taken from the Calendar
                        // at the moment the status arrives.
                        AppSettings.getInstance(fragment.activity).setAddExtenderTime(currentdate);
                        AppGlobals.pageTitle = fragment.extenderProfile.getMAC();
                        fragment.callbacks.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    }else{
                        fragment.callbacks.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
                    }
                    break;
                default:
                    fragment.callbacks.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
                    break;
            }
        }else {
            AppGlobals.pageTitle = "";
            fragment.callbacks.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }
}
