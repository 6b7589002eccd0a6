/*
 * Logs in to the gateway whose index in AppGlobals.cachedItems is AppGlobals.retryCount, then
 * routes on the outcome. onPreExecute copies the typed credentials and the cached profile's
 * serial, firmware and model on the UI thread. doInBackground stores the login outcome in
 * AppGlobals.ready, using the extended login when isLoggedIn is set and the password-only login
 * otherwise. This task never sets scanning or the touch block itself, but it clears both, which
 * undoes what LoginFragmentPassPwdTask sets before it starts this task.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.multy.oneconnect.R;
import android.view.WindowManager;

class LoginFragmentLoginTask extends AsyncTask<String, Void, Boolean> {

    String password;
    String account;
    String serial;
    String firmwareVersion;
    String modelName;
    final LoginFragment fragment;

    LoginFragmentLoginTask(LoginFragment fragment) {
        this.fragment = fragment;
    }

    protected void onPreExecute() {
        Log.d(LoginFragment.TAG, "[LoginTask]onPreExecute()");
        super.onPreExecute();
        password = fragment.passwordEdit.getText().toString();
        account = fragment.accountEdit.getText().toString();
        // retryCount must be a valid index into cachedItems and the entry must be a
        // GatewayProfile, or this cast throws before the task starts.
        serial = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getSerial();
        firmwareVersion = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getFirmwareVersion();
        modelName= ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getModelName();
    }

    protected Boolean doInBackground(String... params) {
        Log.d(LoginFragment.TAG, "[LoginTask]doInBackground()");
        if (fragment.navigator != null) {
            if(AppGlobals.isLoggedIn){
                AppGlobals.ready=fragment.navigator.getGatewayApi().loginDeviceExtended(AppGlobals.retryCount,password,account,modelName,serial,firmwareVersion);
            }else{
                AppGlobals.ready=fragment.navigator.getGatewayApi().loginDevice2(AppGlobals.retryCount,password);
            }
            return true;
        } else {
            return false;
        }
    }

    protected void onPostExecute(Boolean result) {
        Log.d(LoginFragment.TAG, "[LoginTask]onPostExecute()");
        // A false result means navigator was null, and nothing below runs, so the progress bar and
        // touch block are not cleared here.
        if (result.booleanValue()) {
            AppGlobals.scanning = false;
            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgress.setVisibility(View.GONE);
            if (AppGlobals.ready) {
                AppGlobals.featureInfo = fragment.navigator.getGatewayApi().getAppFeatureInfo();
                AppGlobals.dataLoaded = false;
                fragment.sessionManager.savePassword(fragment.passwordEdit.getText().toString());
                // The password is stored with the device name already held in settings, not with
                // AppGlobals.deviceName.
                AppSettings.getInstance(fragment.activity).saveDeviceCredentials(password,AppSettings.getInstance(fragment.activity).getDeviceName());
                // On a tuned model, a password equal to this fixed literal routes to the admin
                // password page ahead of any extender check.
                if (password.equals("1234") && ModelUtil.isTunedModel(AppGlobals.deviceName)) {
                    fragment.callbacks.showFragment(FragmentId.ADMINPASSWORDFRAGMENT);
                }else{
                    // When the add-extender feature value equals this code,
                    // LoginExtenderStatusTask picks the page instead. It is kept as the fragment's
                    // navigationHandler.
                    if(AppGlobals.featureInfo.getAddExtender()==2401){
                        fragment.navigationHandler = new LoginExtenderStatusTask(fragment);
                        fragment.navigationHandler.execute(new String[0]);
                    }else{
                        fragment.callbacks.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    }
                }
            } else {
                // A failed login re-enables the controls that LoginFragmentPassPwdTask disabled.
                // The password is kept only in account mode with remember checked.
                fragment.privacyText.setEnabled(true);
                fragment.loginRipple.setEnabled(true);
                fragment.passwordEdit.setEnabled(true);
                if (!AppGlobals.isLoggedIn || !fragment.rememberCheck.isChecked()) {
                    fragment.passwordEdit.setText("");
                }
                fragment.passwordEdit.setError(null);
                // hasPendingScan is set on every failed login, whichever mode is active.
                AppGlobals.hasPendingScan = true;
                if (AppGlobals.isLoggedIn) {
                    fragment.accountEdit.setEnabled(true);
                    if (!fragment.rememberCheck.isChecked()) {
                        fragment.accountEdit.setText("");
                    }
                    // In account mode the error goes through showValidation. Otherwise the
                    // password hint shows the incorrect-password text.
                    fragment.showValidation(false,fragment.getResources().getString(R.string.edittext_account_or_password_is_incorrect));
                } else {
                    fragment.passwordEdit.setHint(fragment.activity.getResources().getString(R.string.login_fragment_incorrect_password_hint));
                }
            }
        }
    }
}
