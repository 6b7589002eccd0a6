/*
 * First step of a login. onPreExecute disables the login controls, hides the keyboard, blocks
 * touches, shows progress, saves the typed password under AppGlobals.deviceName and reads the
 * serial and firmware of the cached gateway at retryCount. doInBackground hands the password to
 * the gateway API. onPostExecute always starts LoginFragmentLoginTask, which clears the lock.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.android.jni.model.GatewayProfile;
import android.view.WindowManager;

class LoginFragmentPassPwdTask extends AsyncTask<String, Void, Boolean> {

    String password;
    String serial;
    String firmwareVersion;
    final LoginFragment fragment;

    LoginFragmentPassPwdTask(LoginFragment fragment) {
        this.fragment = fragment;
    }

    protected void onPreExecute() {
        Log.d(LoginFragment.TAG, "[PassPWDTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        fragment.privacyText.setEnabled(false);
        fragment.loginRipple.setEnabled(false);
        fragment.passwordEdit.setEnabled(false);
        fragment.accountEdit.setEnabled(false);
        AppGlobals.applyImmersiveMode();
        // Enabling, focusing and then disabling the hidden field moves focus off the password
        // field before the keyboard is hidden.
        fragment.invisibleEdit.setEnabled(true);
        fragment.invisibleEdit.requestFocus();
        fragment.invisibleEdit.setEnabled(false);
        fragment.inputManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
        fragment.extraView.setVisibility(View.GONE);
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgress.setVisibility(View.VISIBLE);
        password = fragment.passwordEdit.getText().toString();
        AppSettings.getInstance(fragment.activity).saveDeviceCredentials(password,AppGlobals.deviceName);
        serial = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getSerial();
        firmwareVersion = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getFirmwareVersion();
    }

    protected Boolean doInBackground(String... params) {
        Log.d(LoginFragment.TAG, "[PassPWDTask]doInBackground()");
        if (fragment.navigator != null) {
            // passPassword's return value is not used, so the result is true whenever navigator
            // exists.
            fragment.navigator.getGatewayApi().passPassword(AppGlobals.retryCount, this.password, AppGlobals.deviceName, this.serial, this.firmwareVersion);
            return true;
        } else {
            return false;
        }
    }

    protected void onPostExecute(Boolean result) {
        Log.d(LoginFragment.TAG, "[PassPWDTask]onPostExecute()");
        // The login task starts even when result is false. Its own doInBackground then returns
        // false, because navigator is still null.
        new LoginFragmentLoginTask(fragment).execute(new String[0]);
    }
}
