/*
 * Runs a background step that does no work and returns true, then shows or hides the add-extender
 * and add-device entries from AppGlobals.featureInfo. onPostExecute does not look at the result.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class UnauthorizedDeviceTask extends AsyncTask {
    boolean hasUnauthorized = false;
    final PhoneMainActivity activity;

    public UnauthorizedDeviceTask(PhoneMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true without contacting the gateway, so the value handed on is true every time.
     */
    protected Boolean checkUnauthorizedDevices(String... params) {
        Log.d(PhoneMainActivity.TAG, "[GetUnauthorizedDeviceTask]doInBackground()");
        boolean result = false;
        result = true;
        return result;
    }

    protected void updateUnauthorizedView(Boolean result) {
        Log.d(PhoneMainActivity.TAG, "[GetUnauthorizedDeviceTask]onPostExecute()");
        // featureInfo must already be loaded, as PhoneMainLoginTask does after login. Code 2401
        // shows only the add-extender entry, any other code hides both, and the add-device entry
        // is hidden in both cases.
        if (AppGlobals.featureInfo.getAddExtender() == 2401) {
            PhoneMainActivity.getAddExtenderLayout(activity).setVisibility(View.VISIBLE);
            PhoneMainActivity.getAddDeviceLayout(activity).setVisibility(View.GONE);
        } else {
            PhoneMainActivity.getAddDeviceLayout(activity).setVisibility(View.GONE);
            PhoneMainActivity.getAddExtenderLayout(activity).setVisibility(View.GONE);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return checkUnauthorizedDevices((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        updateUnauthorizedView((Boolean) o);
    }

    @Override
    protected void onPreExecute() {
        Log.d(PhoneMainActivity.TAG, "[GetUnauthorizedDeviceTask]onPreExecute()");
        super.onPreExecute();
    }
}
