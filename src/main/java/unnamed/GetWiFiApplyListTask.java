/*
 * Scans for devices that can be added and lists them for approval. onPreExecute clears the
 * previous results, switches the screen to its loading state, blocks touches and starts a
 * 60-second ApplyCountDownTimer. doInBackground fetches all end devices, keeps the matching ones
 * in foundDevices and waits three seconds. onPostExecute stops the timer, shows either the found
 * list with add and cancel buttons or the retry views, and lets touches through again.
 * AppGlobals.scanning stays true from onPreExecute until onPostExecute or the timer's onFinish.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

class GetWiFiApplyListTask extends AsyncTask<String, Integer, Boolean> {

    final AddDeviceFragment fragment;

    GetWiFiApplyListTask(AddDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground (String...params) {
        Log.d(AddDeviceFragment.TAG, "[GetWiFiApplyListTask]doInBackground()");

        // With no navigator there is no API to query. Returning false sends onPostExecute to the
        // retry views.
        if(null==fragment.mainNavigator)
            return false;

        // Replaces fragment.devices with the full current list, fetched on the background thread.
        fragment.devices = fragment.mainNavigator.getEndDeviceApi().getTotalEndDevices();

        // A null list returns true with foundDevices still empty, so the screen shows the retry
        // state, as for a scan that found nothing.
        if(null==fragment.devices) {
            return true;
        }

        // Collect L2 devices whose name passes the model check.
        for (int i=0; i<fragment.devices.size(); i++) {
            // The comparison ignores case, so a capability type of "l2device" also qualifies
            // before the name is checked.
            if ((fragment.devices.get(i)).getCapabilityType().equalsIgnoreCase("L2Device")) {
                if (ModelUtil.matchesExtraModel((fragment.devices.get(i)).getName())) {
                    fragment.foundDevices.add(fragment.devices.get(i));
                }
            }
        }

        try {
                // A fixed three-second pause after the query keeps the loading screen up at least
                // that long. An interrupt only cuts the pause short, and the task still returns
                // true.
                Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected void onPostExecute (Boolean status){
        Log.d(AddDeviceFragment.TAG, "[GetWiFiApplyListTask]onPostExecute()");

        if(status) {
            // Stopping the timer first keeps its onFinish from cancelling scanTask and hiding
            // views after this result is shown.
            fragment.countDownTimer.cancel();

            if (fragment.foundDevices.size() > 0) {
                String applyDevice = fragment.activity.getResources().getString(R.string.add_device_number_of_apply_devices);
                fragment.notificationText.setText(applyDevice);
                fragment.notificationText.setVisibility(View.VISIBLE);
                fragment.notificationIcon.setVisibility(View.VISIBLE);
                fragment.addButton.setVisibility(View.VISIBLE);
                fragment.cancelButton.setVisibility(View.VISIBLE);
            }
            else {
                // No matches: the search image becomes the retry image and only the refresh
                // controls remain visible.
                fragment.loadingImage.setImageResource(R.drawable.retry_device);
                fragment.refreshRipple.setVisibility(View.VISIBLE);
                fragment.refreshDescription.setVisibility(View.VISIBLE);
                fragment.refreshRetry.setVisibility(View.VISIBLE);
                fragment.notificationText.setVisibility(View.GONE);
                fragment.notificationIcon.setVisibility(View.GONE);
                fragment.addButton.setVisibility(View.GONE);
                fragment.cancelButton.setVisibility(View.GONE);
            }

            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgress.setVisibility(View.GONE);
            fragment.loadingText.setVisibility(View.GONE);
            fragment.waitText.setVisibility(View.GONE);
            fragment.detectIcon.setVisibility(View.GONE);
            fragment.loadingIndicator.setVisibility(View.GONE);

            // pendingDevices is emptied before the new adapter is attached, so rows rendering from
            // position 0 refill it at the same indexes as foundDevices.
            fragment.pendingDevices.clear();
            AddDeviceAdapter addAdapter = new AddDeviceAdapter(fragment, fragment.activity, fragment.foundDevices);
            fragment.devicesList.setAdapter(addAdapter);
        }
        else {
            Log.d(AddDeviceFragment.TAG, "JNICALL NULL");
            fragment.countDownTimer.cancel();
            fragment.refreshRipple.setVisibility(View.VISIBLE);
            fragment.refreshDescription.setVisibility(View.VISIBLE);
            fragment.refreshRetry.setVisibility(View.VISIBLE);
            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgress.setVisibility(View.GONE);
            fragment.loadingText.setVisibility(View.GONE);
            fragment.waitText.setVisibility(View.GONE);
            fragment.detectIcon.setVisibility(View.GONE);
            fragment.loadingIndicator.setVisibility(View.GONE);
        }
        AppGlobals.scanning = false;

        // The controls are re-enabled only once the options menu has been created and
        // refreshMenuItem is set. Otherwise they keep their current enabled state.
        if (fragment.refreshMenuItem != null) {
            fragment.refreshMenuItem.setEnabled(true);
            fragment.addButton.setEnabled(true);
            fragment.cancelButton.setEnabled(true);
        }
        return;
    }

    @Override
    protected void onPreExecute() {
        Log.d(AddDeviceFragment.TAG, "[GetWiFiApplyListTask]onPreExecute()");
        super.onPreExecute();

        // Blocks back navigation on the extender screens while the scan runs.
        AppGlobals.scanning = true;
        // The previous adapter holds foundDevices, so it is detached before the list is refilled.
        fragment.devicesList.setAdapter(null);
        // clear the foundDevices list, otherwise the list will keep growing and growing
        fragment.foundDevices.clear();

        fragment.loadingImage.setImageResource(R.drawable.search_device);
        fragment.addButton.setVisibility(View.GONE);
        fragment.cancelButton.setVisibility(View.GONE);
        fragment.notificationText.setVisibility(View.GONE);
        fragment.notificationIcon.setVisibility(View.GONE);
        fragment.loadingText.setVisibility(View.VISIBLE);
        fragment.waitText.setVisibility(View.VISIBLE);
        fragment.detectIcon.setVisibility(View.VISIBLE);
        fragment.refreshRipple.setVisibility(View.GONE);
        fragment.refreshDescription.setVisibility(View.GONE);
        fragment.refreshRetry.setVisibility(View.GONE);

        // 60 * 1000 ms in total with a tick every 1000 ms, so the indicator updates about sixty
        // times before onFinish.
        fragment.countDownTimer = new ApplyCountDownTimer(this, 60 * 1000, 1000);
        fragment.countDownTimer.start();

        // Blocks touches on the whole window until onPostExecute or the timer's onFinish clears
        // the flag.
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgress.setVisibility(View.VISIBLE);
        fragment.loadingIndicator.setVisibility(View.VISIBLE);
    }
}
