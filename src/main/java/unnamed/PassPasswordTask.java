/*
 * Sends the gateway password in the background and then hands off to the login task. onPreExecute
 * blocks touches, shows the progress view, and reads serial and firmware from the cached
 * GatewayProfile at AppGlobals.retryCount. The background step sends these values, and
 * onPostExecute passes the same Activity argument on to PhoneMainLoginTask, whose result handler
 * removes the touch block.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.oneconnect.PhoneMainActivity;

/**
 * Sends the gateway password with the device name, serial and firmware, then always starts a
 * PhoneMainLoginTask.
 */
public class PassPasswordTask extends AsyncTask {
    private Activity activity;
    final PhoneMainActivity mainActivity;

    public PassPasswordTask(PhoneMainActivity activity) {
        this.mainActivity = activity;
    }

    protected Boolean passPasswordInBackground(Object... params) {
        Log.d(PhoneMainActivity.TAG, "[PassPWDTask]doInBackground()");
        // params[0] must be an Activity; it is kept so that the follow-up login task receives the
        // same one.
        activity = (Activity) params[0];
        boolean result = false;

        if (PhoneMainActivity.getDeviceController() != null) {

            PhoneMainActivity.getDeviceController().getGatewayApi().passPassword(PhoneMainActivity.getSelectedPosition(mainActivity), PhoneMainActivity.getGatewayPassword(mainActivity), AppGlobals.deviceName, serial, firmwareVersion);
            // True reports only that a controller existed and the call was made, not how the
            // gateway answered.
            result = true;
        }

        return result;
    }

    protected void onPassPasswordResult(Boolean result) {
        Log.d(PhoneMainActivity.TAG, "[PassPWDTask]onPostExecute()");
        // Runs whatever the result was, so login is attempted even when no controller existed.
        new PhoneMainLoginTask(mainActivity).execute(activity);
    }

    /**
     * Set in onPreExecute on the UI thread and read by the background step, which AsyncTask runs
     * only after onPreExecute returns.
     */
    String serial;
    String firmwareVersion;

    @Override
    protected Object doInBackground(Object[] params) {
        return passPasswordInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onPassPasswordResult((Boolean) o);
    }

    @Override
    protected void onPreExecute() {
        Log.d(PhoneMainActivity.TAG, "[PassPWDTask]onPreExecute()");
        super.onPreExecute();
        if (PhoneMainActivity.getLoginTaskView(mainActivity) != null) {
            // The window stays untouchable until PhoneMainLoginTask.onLoginResult clears the flag.
            mainActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            PhoneMainActivity.getLoginTaskView(mainActivity).setVisibility(View.VISIBLE);
        }

        // retryCount is used as an index into cachedItems, so it must point at a valid position
        // that holds a GatewayProfile.
        serial = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getSerial();
        firmwareVersion = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getFirmwareVersion();
    }
}
