/*
 * Fetches the gateway's security status into the fragment and publishes its license as the global
 * firmware status. onPreExecute sets scanning, blocks touches and shows the spinner. The
 * background step stores the status object in fragment.securityProfile. onPostExecute always
 * releases the lock and spinner, and only on success logs the license and status and copies the
 * license to AppGlobals.firmwareStatus.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class GetSecurityStatusTask extends AsyncTask<String, Void, Boolean> {

    final ClientDeviceInfo fragment;


    GetSecurityStatusTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }


    /**
     * Returns false only when the helper is missing; the fetched value is stored as returned.
     */
    Boolean getSecurityStatusInBackground(String as[]) {

        Log.d(ClientDeviceInfo.TAG, "[GetSecurityStatusTask]doInBackground()");

        Boolean flag = false;

        if (fragment.mainHelper != null) {

            flag = false;

            fragment.securityProfile = fragment.mainHelper.getGatewayApi().getSecurityStatus2();

            flag = true;

        }

        return flag;

    }


    void showSecurityStatus(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[GetSecurityStatusTask]onPostExecute()");

        // The lock is released before the result is checked, so a failed fetch does not leave the
        // screen untouchable.
        AppGlobals.scanning = false;

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.GONE);

        // securityProfile is read only when the fetch ran.
        if (flag) {

            Log.d(ClientDeviceInfo.TAG, "[GetSecurityStatusTask]License:" + fragment.securityProfile.getLicense());
            Log.d(ClientDeviceInfo.TAG, "[GetSecurityStatusTask]Status:" + fragment.securityProfile.getStatus());

            AppGlobals.firmwareStatus = fragment.securityProfile.getLicense();

        }

    }

    @Override
    protected Boolean doInBackground(String as[]) {

        return getSecurityStatusInBackground(as);

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        showSecurityStatus(flag);

    }


    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[GetSecurityStatusTask]onPreExecute()");

        super.onPreExecute();

        AppGlobals.scanning = true;

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

    }

}
