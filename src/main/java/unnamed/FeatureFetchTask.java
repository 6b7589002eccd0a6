/*
 * Queries two gateway settings through the fragment's drawer controller off the UI thread and
 * stores them in AppGlobals: isDialogShowing is set when the hostname-release value equals 1, and
 * uiMode takes the PC mode. Callers read these globals, because onPostExecute only logs.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class FeatureFetchTask extends AsyncTask<Boolean, Void, Boolean> {

    final MyHomeNetworkFragment fetchFeatures;

    FeatureFetchTask(MyHomeNetworkFragment fragment) {
        fetchFeatures = fragment;
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {

        Log.d(MyHomeNetworkFragment.TAG, "[GettingFeatureTask]doInBackground()");

        Boolean result = false;

        // With no controller nothing is queried, the result stays false and both globals keep
        // their earlier values.
        if (fetchFeatures.drawerController != null) {

            AppGlobals.isDialogShowing = fetchFeatures.drawerController.getGatewayApi().getHostnameRelease() == 1;

            AppGlobals.uiMode = fetchFeatures.drawerController.getGatewayApi().getPcMode();

            Log.d(MyHomeNetworkFragment.TAG, "AppConfigs.mPCMode:"+AppGlobals.uiMode);

            result = true;


        }


        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(MyHomeNetworkFragment.TAG, "[GettingFeatureTask]onPostExecute()");
    }


    @Override
    protected void onPreExecute(){
        Log.d(MyHomeNetworkFragment.TAG, "[GettingFeatureTask]onPreExecute()");
        super.onPreExecute();

        return;
    }
}
