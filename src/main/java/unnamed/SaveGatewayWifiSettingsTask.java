/*
 * Writes the edited Wi-Fi and admin settings to the gateway in the background, then shows the
 * reboot dialog or posts a message to the fragment's handler. onPreExecute snapshots the five
 * editors' text on the UI thread and locks the form. doInBackground queues only the groups the
 * fragment flags as changed and sends them with a single sendBuffer2 call. onPostExecute stores a
 * non-empty admin password locally, sets AppGlobals.wifiEnabled and unlocks the form.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

class SaveGatewayWifiSettingsTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Snapshots taken in onPreExecute, so doInBackground never reads views off the UI thread.
     */
    private String ssid24;
    private String password24;
    private String ssid5g;
    private String password5g;
    private String adminPassword;

    final GatewaySettingFragment fragment;
    SaveGatewayWifiSettingsTask(GatewaySettingFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(GatewaySettingFragment.TAG, "[SetWifiStatus]onPreExecute()");
        super.onPreExecute();

        // Moving focus to invisibleEditText before disabling it takes focus off whichever editor
        // was active.
        fragment.invisibleEditText.requestFocus();
        fragment.invisibleEditText.setEnabled(false);

        AppGlobals.scanning = true;
        if (fragment.doneMenuItem != null) {
            fragment.doneMenuItem.setEnabled(false);
            fragment.doneMenuItem.setIcon(R.drawable.icon_done_disable);
        }
        // The text is captured before the editors are disabled, and later edits do not reach this
        // run.
        ssid24 = fragment.wifiSsidEditor.getText().toString();
        password24 = fragment.wifiPasswordEditor.getText().toString();
        ssid5g= fragment.fiveGhzSsidEditor.getText().toString();
        password5g = fragment.fiveGhzPasswordEditor.getText().toString();
        adminPassword = fragment.adminPasswordEditor.getText().toString();

        fragment.wifiSsidEditor.setEnabled(false);
        fragment.wifiPasswordEditor.setEnabled(false);
        fragment.adminPasswordEditor.setEnabled(false);
        fragment.fiveGhzSsidEditor.setEnabled(false);
        fragment.fiveGhzPasswordEditor.setEnabled(false);
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Log.d(GatewaySettingFragment.TAG, "[SetWifiStatus]doInBackground()");
        boolean ret = false;
        if(fragment.gatewayController != null) {

            // Push the changed Wi-Fi and admin settings; apply only if something was changed
            boolean isSettingChanged = false;
            // The focus listeners set these flags, so focusing a Wi-Fi field is enough to queue
            // every band setting.
            if (fragment.wifiSsidChanged || fragment.wifiPasswordChanged) {
                // For device names containing WAP6804, AppGlobals.isInitialScan and wifiEnabled
                // are raised before anything is queued.
                if (AppGlobals.deviceName.contains("WAP6804")) {
                    AppGlobals.isInitialScan = true;
                    AppGlobals.wifiEnabled = true;
                }

                fragment.gatewayController.getWiFiApi().queueSsidByBand(1, ssid24);
                fragment.gatewayController.getWiFiApi().queuePasswordByBand(1, password24);

                // In this single-pair case the ssid5g and password5g snapshots are not used.
                if(AppGlobals.featureInfo.getAddExtender() == 2401 && fragment.mode == 1) {
                    fragment.gatewayController.getWiFiApi().queueSsidByBand(2, ssid24);
                    fragment.gatewayController.getWiFiApi().queuePasswordByBand(2, password24);
                } else {
                    fragment.gatewayController.getWiFiApi().queueSsidByBand(2, ssid5g);
                    fragment.gatewayController.getWiFiApi().queuePasswordByBand(2, password5g);
                }

                // Both bands are queued with the same security string whatever was loaded, so a
                // band loaded as "none" is changed as well.
                fragment.gatewayController.getWiFiApi().queueSecurityByBand(1, "WPA2PSk");
                fragment.gatewayController.getWiFiApi().queueSecurityByBand(2, "WPA2PSk");
                isSettingChanged = true;
            }
            // An empty admin field queues nothing, even when adminPasswordChanged is set.
            if(fragment.adminPasswordChanged && adminPassword.length()!=0) {
                fragment.gatewayController.getGatewayApi().queueDevicePassword(adminPassword);
                isSettingChanged = true;
            }

            // Nothing is sent, and false is returned, when no group was queued or
            // gatewayController is null; onPostExecute then sets AppGlobals.wifiEnabled to false.
            if(isSettingChanged) {
                fragment.gatewayController.sendBuffer2();
                ret = true;
            }

        }
        return(ret);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(GatewaySettingFragment.TAG, "[SetWifiStatus]onPostExecute()");

        if (result) {
            // Runs whenever the admin field is non-empty after a successful send, even if only
            // Wi-Fi settings were queued; it saves through gatewayApiClient and stores the
            // password in AppSettings under the stored device name.
            if(fragment.adminPasswordEditor.getText().toString().length()!=0) {
                fragment.gatewayApiClient.savePassword(fragment.adminPasswordEditor.getText().toString());
                AppSettings.getInstance(fragment.activity).saveDeviceCredentials(fragment.adminPasswordEditor.getText().toString(), AppSettings.getInstance(fragment.activity).getDeviceName());
            }

            if(fragment.wifiSsidChanged || fragment.wifiPasswordChanged || fragment.adminPasswordChanged) {
                AppGlobals.wifiEnabled = true;
                fragment.showRebootDialog();
            } else {
                // A message with what = 1 goes to fragment.handler when none of the three change
                // flags is set.
                Message msg = new Message();
                msg.what = 1;
                fragment.handler.sendMessage(msg);
            }
        } else {
            AppGlobals.wifiEnabled = false;
        }

        // The done item is enabled again with its normal icon whatever the result, as are the five
        // editors and the window's touch input.
        if (fragment.doneMenuItem != null) {
            fragment.doneMenuItem.setEnabled(true);
            fragment.doneMenuItem.setIcon(R.drawable.icon_done);
        }
        fragment.wifiSsidEditor.setEnabled(true);
        fragment.wifiPasswordEditor.setEnabled(true);
        fragment.adminPasswordEditor.setEnabled(true);
        fragment.fiveGhzSsidEditor.setEnabled(true);
        fragment.fiveGhzPasswordEditor.setEnabled(true);
        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.GONE);
        AppGlobals.scanning = false;
    }
}
