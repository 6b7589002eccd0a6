/*
 * Fetches the extender pairing status in the background and turns it into UI changes and page
 * switches on the wait fragment. PollUiRunnable starts one instance per poll. onPreExecute blocks
 * touches and shows the progress bar, doInBackground calls fetchStatus off the UI thread, and
 * onPostExecute passes the result to handleStatus on the UI thread. All state lives on the
 * fragment and in AppGlobals: the fetched profile, the views, and the scanning, toolbarHeight,
 * subtitle and countryCode globals.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

//Asynchronous task which reads the extender pairing status and updates the wait page
class GetExtenderStatusTask extends AsyncTask {

    final AddExtenderWaitFragment fragment; // inner class to outer class

    GetExtenderStatusTask(AddExtenderWaitFragment frag) {
        fragment = frag;
    }

    /**
     * Returns true only when a device controller exists, after replacing the profile with the
     * gateway's extender info; with no controller it returns false and handleStatus opens the fail
     * page.
     */
    protected Boolean fetchStatus(String... args) {
        Log.d(AddExtenderWaitFragment.TAG, "[GetExtenderStatusTask]doInBackground()");
        Boolean ok = false;
        if (fragment.statusController != null) {
            fragment.profile = fragment.statusController.getGatewayApi().getExtenderInfo();
            ok = true;
        }
        return ok;
    }

    protected void handleStatus(Boolean ok) {
        Log.d(AddExtenderWaitFragment.TAG, "[GetExtenderStatusTask]onPostExecute()");
        // Statuses 1 and 2 only update text and layouts while polling continues; 3 and 4 stop the
        // timers; other values change nothing. For example, status 3 with value 1 starts the
        // 10-second delay toward the success page, status 3 with another value opens the fail page
        // with toolbarHeight 3, and status 4 with value 0 opens it with toolbarHeight 0.
        if (ok) {
            Log.d(AddExtenderWaitFragment.TAG, "mAddExtenderInfoProfile.getStatus():" + fragment.profile.getStatus());
            AppGlobals.countryCode = String.valueOf(fragment.profile.getMode());
            switch (fragment.profile.getStatus()) {
                case 1:
                    fragment.titleText.setText(fragment.activity.getResources().getString(R.string.add_extender_wait_title));
                    fragment.statusText.setText(fragment.activity.getResources().getString(R.string.add_extender_searching));
                    fragment.waitLayout.setVisibility(View.VISIBLE);
                    fragment.copyLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    fragment.titleText.setText(fragment.activity.getResources().getString(R.string.add_extender_copy_title));
                    fragment.statusText.setText(fragment.activity.getResources().getString(R.string.add_extender_pairing));
                    fragment.waitLayout.setVisibility(View.GONE);
                    fragment.copyLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Log.d(AddExtenderWaitFragment.TAG, "mAddExtenderInfoProfile.getValue():" + fragment.profile.getValue());
                    // Stops polling before acting on the result, so no later poll can override it;
                    // the delay timer started below is not touched by cancelTimers.
                    fragment.cancelTimers();
                    AppGlobals.subtitle = fragment.profile.getModel();
                    AppGlobals.scanning = false;
                    fragment.titleText.setText(fragment.activity.getResources().getString(R.string.add_extender_copy_title));
                    fragment.statusText.setText(fragment.activity.getResources().getString(R.string.add_extender_pairing));
                    fragment.waitLayout.setVisibility(View.GONE);
                    fragment.copyLayout.setVisibility(View.VISIBLE);
                    if (fragment.profile.getValue() == 1) {
                        fragment.startDelayTimer();
                    } else {
                        AppGlobals.toolbarHeight = 3;
                        fragment.navigator.showFragment(FragmentId.ADDEXTENDERFAILFRAGMENT);
                    }
                    break;
                case 4:
                    Log.d(AddExtenderWaitFragment.TAG, "mAddExtenderInfoProfile.getValue():" + fragment.profile.getValue());
                    fragment.cancelTimers();
                    AppGlobals.scanning = false;
                    if (fragment.profile.getValue() == 0) {
                        AppGlobals.toolbarHeight = 0;
                    } else {
                        AppGlobals.toolbarHeight = 2;
                    }
                    AppGlobals.subtitle = "";
                    fragment.navigator.showFragment(FragmentId.ADDEXTENDERFAILFRAGMENT);
                    break;
                default:
                    break;
            }
        } else {
            // A failed fetch ends the wait at once with toolbarHeight 0 and an empty subtitle.
            fragment.cancelTimers();
            AppGlobals.scanning = false;
            AppGlobals.toolbarHeight = 0;
            AppGlobals.subtitle = "";
            fragment.navigator.showFragment(FragmentId.ADDEXTENDERFAILFRAGMENT);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast works because PollUiRunnable passes a String array as the varargs array; other
        // argument types would raise ClassCastException.
        return fetchStatus((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // AsyncTask skips this for a cancelled task, so a superseded fetch does not touch the UI.
        handleStatus((Boolean)o);
    }

    @Override
    protected void onPreExecute() {
        Log.d(AddExtenderWaitFragment.TAG, "[GetExtenderStatusTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        AppGlobals.toolbarHeight = 0;
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
