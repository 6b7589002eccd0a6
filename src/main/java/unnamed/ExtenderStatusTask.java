/*
 * Asks the gateway for extender info in the background, stores it on the main activity, then picks
 * which fragment to show from its status. onPreExecute sets AppGlobals.scanning and onPostExecute
 * clears it, so the flag is true only while the task runs. When no device controller exists, the
 * background step returns false and the result handler shows the home network screen with an empty
 * title.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.Calendar;

public class ExtenderStatusTask extends AsyncTask {
    final PhoneMainActivity activity;

    ExtenderStatusTask(PhoneMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves fresh extender info through setAddExtenderInfo so that applyExtenderStatus can read it
     * on the UI thread; returns true only when a device controller exists.
     */
    protected Boolean probeExtender(String... params) {
        Log.d(PhoneMainActivity.TAG, "[GetExtenderStatusTask]doInBackground()");
        boolean result = false;

        if (PhoneMainActivity.getDeviceController() != null) {
            PhoneMainActivity.setAddExtenderInfo(activity, PhoneMainActivity.getDeviceController().getGatewayApi().getExtenderInfo());
            result = true;
        }

        return result;
    }

    protected void applyExtenderStatus(Boolean result) {
        Log.d(PhoneMainActivity.TAG, "[GetExtenderStatusTask]onPostExecute()");
        // Cleared before the branches so the flag drops whichever screen is chosen.
        AppGlobals.scanning = false;

        if (result) {
            Log.d(PhoneMainActivity.TAG, "mAddExtenderInfoProfile.getStatus():" + PhoneMainActivity.getAddExtenderInfo(activity).getStatus());
            // Status 0 shows the home network view with an empty title. Status 3 with value 1
            // records the current time and uses the extender MAC as the page title. Any other
            // status, or status 3 with another value, shows the wait screen.
            switch (PhoneMainActivity.getAddExtenderInfo(activity).getStatus()) {
                case 0:
                    AppGlobals.pageTitle = "";
                    activity.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    break;
                case 3:
                    Log.d(PhoneMainActivity.TAG, "mAddExtenderInfoProfile.getValue():" + PhoneMainActivity.getAddExtenderInfo(activity).getValue());
                    if (PhoneMainActivity.getAddExtenderInfo(activity).getValue() == 1) {
                        // Milliseconds since the epoch, saved as the add-extender time.
                        long alertTime = Calendar.getInstance().getTimeInMillis();
                        AppSettings.getInstance(activity.getApplicationContext()).setAddExtenderTime(alertTime);
                        AppGlobals.pageTitle = PhoneMainActivity.getAddExtenderInfo(activity).getMAC();
                        activity.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    } else
                        activity.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
                    break;
                default:
                    activity.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
                    break;
            }
        } else {
            AppGlobals.pageTitle = "";
            activity.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return probeExtender((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        applyExtenderStatus((Boolean) o);
    }

    @Override
    protected void onPreExecute() {
        Log.d(PhoneMainActivity.TAG, "[GetExtenderStatusTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }
}
