/*
 * Logs in to the selected device with the password typed in the fragment and routes on the
 * outcome. The password is read on the UI thread in onPreExecute, the login runs in the background
 * and sets AppGlobals.ready, and onPostExecute saves the credentials and chooses the next screen.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class LoginTask extends AsyncTask<String, Void, Boolean> {

    String password;

    final AdminPasswordFragment fragment;

    LoginTask(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {

        Log.d(AdminPasswordFragment.TAG, "[LoginTask]onPreExecute()");
        super.onPreExecute();

        password = fragment.passwordEditor.getText().toString();
    }

    @Override
    protected Boolean doInBackground(String... params) {

        Log.d(AdminPasswordFragment.TAG, "[LoginTask]doInBackground()");

        Boolean ret = false;
        if (fragment.navigationManager != null) {

            // ret true means only that the call was made; whether the login succeeded is carried
            // separately in AppGlobals.ready.
            AppGlobals.ready = fragment.navigationManager.getGatewayApi().loginDevice2(AppGlobals.retryCount, password);
            ret = true;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Log.d(AdminPasswordFragment.TAG, "[LoginTask]onPostExecute()");


        if (result) {

            // A failed login and a missing navigation manager both lead back to the device list.
            if (AppGlobals.ready) {

                AppGlobals.featureInfo = fragment.navigationManager.getGatewayApi().getAppFeatureInfo();
                AppGlobals.dataLoaded = false;

                // The password is saved in two places, the session helper and the app settings
                // under the stored device name.
                fragment.sessionHelper.savePassword(fragment.passwordEditor.getText().toString());
                AppSettings.getInstance(fragment.activity).saveDeviceCredentials(fragment.passwordEditor.getText().toString(), AppSettings.getInstance(fragment.activity).getDeviceName());

                // extender add extender ui
                if (AppGlobals.featureInfo.getAddExtender() == 2401){
                    // Only an add-extender value of 2401 starts the extender status task, which
                    // does its own routing; any other value goes straight to the home network
                    // screen.
                    fragment.addExtenderTask = new AdminPasswordExtenderStatusTask(fragment);
                    fragment.addExtenderTask.execute();
                }else fragment.fragmentSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);

            } else fragment.fragmentSwitcher.showFragment(FragmentId.DEVICELISTFRAGMENT);

        } else
            fragment.fragmentSwitcher.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
