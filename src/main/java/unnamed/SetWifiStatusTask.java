/*
 * First step of the password submit chain: it queues the entered password on the gateway, flushes
 * the send buffer and on success hands off to PassPwdTask, which in turn starts LoginTask. Touches
 * are blocked and the progress bar shown in onPreExecute, and the password is read there on the UI
 * thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class SetWifiStatusTask extends AsyncTask<String, Void, Boolean> {

    private String password;

    final AdminPasswordFragment fragment;

    SetWifiStatusTask(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {

        Log.d(AdminPasswordFragment.TAG, "[SetWifiStatus]onPreExecute()");
        super.onPreExecute();

        // Briefly enabling the hidden field lets it take focus away from the password editors
        // before it is disabled again.
        fragment.invisibleEditText.setEnabled(true);
        fragment.invisibleEditText.requestFocus();
        fragment.invisibleEditText.setEnabled(false);

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.progressBar.setVisibility(View.VISIBLE);

        password = fragment.passwordEditor.getText().toString();
    }

    @Override
    protected Boolean doInBackground(String... params) {

        Log.d(AdminPasswordFragment.TAG, "[SetWifiStatus]doInBackground()");

        Boolean ret = false;
        if (fragment.navigationManager != null) {

            // The password is only queued here; sendBuffer2 below sends it, so the queue call must
            // come first.
            fragment.navigationManager.getGatewayApi().queueDevicePassword(password);

            // On phones the credentials are also stored under the saved device name before the
            // buffer is sent.
            if (AppGlobals.isPhone) {
                AppSettings.getInstance(fragment.mainActivity).saveDeviceCredentials(password, AppSettings.getInstance(fragment.mainActivity).getDeviceName());
            }

            fragment.navigationManager.sendBuffer2();
            ret = true;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Log.d(AdminPasswordFragment.TAG, "[SetWifiStatus]onPostExecute()");

        // A false result means no navigation manager was present, and the chain stops at the
        // device list.
        if (result) {
            PassPwdTask passPWDTask = new PassPwdTask(fragment);
            passPWDTask.execute();

            return;
        } else fragment.fragmentSwitcher.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
