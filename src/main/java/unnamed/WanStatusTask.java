/*
 * Fetches WAN info in the background through the gateway API and, on success, has the fragment
 * redraw its internet status on the UI thread. It returns false only when drawerController is
 * null, and then nothing is redrawn.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

class WanStatusTask extends AsyncTask<String, Integer, Boolean> {
    final MyHomeNetworkFragment fragment;

    public WanStatusTask(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(String[] objects) {
        return loadWanInfo(objects);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        onPostResult(aBoolean);
    }

    protected Boolean loadWanInfo(String... params) {
        Log.d(MyHomeNetworkFragment.TAG, "[GetWanInfo]doInBackground()");
        Boolean result;

        if (fragment.drawerController != null) {
            fragment.wanInfo = fragment.drawerController.getGatewayApi().getWanInfo2();
            // The ping blocks, so it runs here, and only for a status the redraw has no branch for.
            String status = fragment.wanInfo.getWanStatus();
            // The comparison is exact and case-sensitive. Any status outside these four values
            // runs isInternetReachable; one of the four leaves internetReachable at whatever an
            // earlier run stored.
            if (!status.equals("Enable") && !status.equals("Disable") && !status.equals("Down") && !status.equals("LinkDown")) {
                fragment.internetReachable = fragment.isInternetReachable();
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    protected void onPostResult(Boolean result) {
        Log.d(MyHomeNetworkFragment.TAG, "[GetWanInfo]onPostExecute()");
        if (result) {
            // Redraws from the root view using the wanInfo stored in the background step, and the
            // internetReachable value when the check ran.
            fragment.updateInternetStatus(fragment.rootView);
        }
    }

    @Override
    protected void onPreExecute() {
        Log.d(MyHomeNetworkFragment.TAG, "[GetWanInfo]onPreExecute()");
        super.onPreExecute();
    }
}
