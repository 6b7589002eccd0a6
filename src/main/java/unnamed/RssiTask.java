/*
 * Background task that reads the gateway-to-client RSSI for this phone's WLAN MAC and moves a
 * gauge needle to match. readRssi runs off the UI thread and stores the value in rssi.
 * updateSignalMeter then shows the number, clamps it to -100..-20, turns it into a needle angle
 * and builds a RotateAnimation that starts from the static DiagnosticFragment.startAngle.
 * RunOnUiRunnable creates a new instance on every timer tick.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;

class RssiTask extends AsyncTask
{

    String bssid;
    /**
     * Stays 0 when no usable MAC is found or settings is null; 0 is then clamped to -20, the top
     * of the gauge.
     */
    int rssi;
    final DiagnosticFragment fragment;

    RssiTask(DiagnosticFragment diagnosticFragment)
    {
        super();
        bssid = "";
        rssi = 0;
        fragment = diagnosticFragment;
    }

    protected Boolean readRssi(String... as)
    {
        Log.d(DiagnosticFragment.logTag, "[GetRssiTask]doInBackground()");

        // This is the same MAC that WifiInfoTask matches against the device list.
        bssid = fragment.getWlanMacAddress();
        // Skip the query when no real MAC address is available
        if (!bssid.equalsIgnoreCase("") && !bssid.equalsIgnoreCase("02:00:00:00:00:00"))
        {
            if (fragment.settings != null)
            {
                rssi = fragment.settings.getGatewayApi().getGateway2ClientRssi(bssid);
            }
            else
            {
                rssi = 0;
            }
        }
        // Returns true on every path, so updateSignalMeter always redraws.
        return true;
    }

    protected void updateSignalMeter(Boolean networkIsConnected)
    {
        Log.d(DiagnosticFragment.logTag, "[GetRssiTask]onPostExecute()");
        super.onPostExecute(networkIsConnected);

        if (networkIsConnected)
        {
            fragment.rssiValue.setText(String.valueOf(rssi));
            double speed = rssi;
            // Clamping keeps the angle on the gauge: -110 becomes -100 (angle -122) and 0 becomes
            // -20 (angle 122).
            if (speed < -100)
            {
                speed = -100;
            }
            if (speed > -20)
            {
                speed = -20;
            }
            Log.d(DiagnosticFragment.logTag, "modified speed = " + speed);

            // Map the clamped RSSI onto the gauge needle angle, one segment per 10 dBm
            if (speed < -90)
            {
                // Each 10 dBm band adds up to 25 degrees to its base, as (speed - low) / 2 * 5.
                // For example, -95 gives -122 + 12.5 = -109.5, which (int) truncates to -109.
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (-122 + ((speed + 100.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density);
                // Saved so that the next animation starts where this one ends.
                DiagnosticFragment.startAngle = (int) (-122 + ((speed + 100.0) / 2.0 * 5.0));
            }
            else if (speed < -80)
            {
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (-86 + ((speed + 90.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density);
                DiagnosticFragment.startAngle = (int) (-86 + ((speed + 90.0) / 2.0 * 5.0));
            }
            else if (speed < -70)
            {
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (-59 + ((speed + 80.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density);
                DiagnosticFragment.startAngle = (int) (-59 + ((speed + 80.0) / 2.0 * 5.0));
            }
            else if (speed < -60)
            {
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (-29.5 + ((speed + 70.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density);
                // For example, -68 gives -29.5 + 5 = -24.5, which is stored as -24.
                DiagnosticFragment.startAngle = (int) (-29.5 + ((speed + 70.0) / 2.0 * 5.0));
            }
            else if (speed < -50)
            {
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (1 + ((speed + 60.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density);
                DiagnosticFragment.startAngle = (int) (1 + ((speed + 60.0) / 2.0 * 5.0));
            }
            else if (speed < -40)
            {
                // From this band upward, the pivot's y sits 2 pixels lower than in the bands
                // below.
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (36 + ((speed + 50.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density + 2.0f);
                DiagnosticFragment.startAngle = (int) (36 + ((speed + 50.0) / 2.0 * 5.0));
            }
            else if (speed < -30)
            {
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (70 + ((speed + 40.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density + 2.0f);
                DiagnosticFragment.startAngle = (int) (70 + ((speed + 40.0) / 2.0 * 5.0));
            }
            else if (speed < -20)
            {
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, (int) (96 + ((speed + 30.0) / 2.0 * 5.0)), 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density + 2.0f);
                DiagnosticFragment.startAngle = (int) (96 + ((speed + 30.0) / 2.0 * 5.0));
            }
            else
            {
                // Only exactly -20 after clamping reaches this branch, which pins the needle at
                // 122.
                fragment.pointerAnimation = new RotateAnimation(DiagnosticFragment.startAngle, 122, 2.5f * fragment.density, DiagnosticFragment.pivotOffset * fragment.density + 2.0f);
                DiagnosticFragment.startAngle = 122;
            }

            // Fill-after keeps the needle at its end angle instead of snapping back.
            fragment.pointerAnimation.setFillAfter(true);
            fragment.pointerAnimation.setDuration(fragment.animationDuration);

            if (fragment.activity != null)
            {
                fragment.activity.runOnUiThread(new RotateAnimationRunnable(this));
            }
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return readRssi((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        updateSignalMeter((Boolean)obj);
    }

    @Override
    protected void onPreExecute()
    {
        Log.d(DiagnosticFragment.logTag, "[GetRssiTask]onPreExecute()");
        super.onPreExecute();
        // Shows the RSSI area before the background read begins.
        fragment.rssiLayout.setVisibility(View.VISIBLE);
    }
}
