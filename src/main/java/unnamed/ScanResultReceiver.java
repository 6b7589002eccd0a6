/*
 * Receives Wi-Fi scan broadcasts for DiagnosticFragment. It stores the latest scan results on the
 * fragment and starts a WifiInfoTask to match them, or returns to the device list when there are
 * none.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ScanResultReceiver extends BroadcastReceiver
{
    final DiagnosticFragment fragment;

    ScanResultReceiver(DiagnosticFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Stored before the task starts, because WifiInfoTask reads fragment.scanResults in its
        // post-execute step.
        fragment.scanResults = fragment.wifiManager.getScanResults();
        if (fragment.scanResults != null && fragment.scanResults.size() > 0)
        {
            Log.d(DiagnosticFragment.logTag, "scan result !!!!!!!!!");
            fragment.scanTask = new WifiInfoTask(fragment);
            fragment.scanTask.execute(new String[0]);
        }
        else
        {
            fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }
    }
}
