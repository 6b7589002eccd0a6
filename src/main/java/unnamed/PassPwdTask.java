/*
 * Passes the entered password with the device name, serial and firmware version to the gateway,
 * then starts a LoginTask. Serial and firmware come from the cached gateway entry at index
 * retryCount and are read on the UI thread before the background call.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.android.jni.model.GatewayProfile;

class PassPwdTask extends AsyncTask<String, Void, Boolean> {

    String password;
    String serialNumber;
    String firmwareVersion;

    final AdminPasswordFragment fragment;

    PassPwdTask(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {

        Log.d(AdminPasswordFragment.TAG, "[PassPWDTask]onPreExecute()");
        super.onPreExecute();

        AppGlobals.scanning = true;

        password = fragment.passwordEditor.getText().toString();
        // The entry at that index is cast to GatewayProfile, so any other type there throws
        // ClassCastException before the task reaches the background.
        serialNumber = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getSerial();
        firmwareVersion = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getFirmwareVersion();
    }

    @Override
    protected Boolean doInBackground(String... params) {

        Log.d(AdminPasswordFragment.TAG, "[PassPWDTask]doInBackground()");

        Boolean ret = false;

        if (fragment.navigationManager != null) {

            fragment.navigationManager.getGatewayApi().passPassword(AppGlobals.retryCount, password, AppGlobals.deviceName, serialNumber, firmwareVersion);
            ret = true;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Log.d(AdminPasswordFragment.TAG, "[PassPWDTask]onPostExecute()");

        // The login starts whatever the result, so even with no navigation manager LoginTask runs;
        // it then returns false and routes to the device list.
        LoginTask loginTask = new LoginTask(fragment);
        loginTask.execute();

        return;
    }
}
