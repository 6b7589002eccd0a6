/*
 * Loads the gateway's mesh status, WAN info, per-band Wi-Fi values and stored admin password in
 * the background, then fills the settings form with them. onPreExecute blocks touches, shows the
 * spinner and disables the editors and the done item. doInBackground stores every result in fields
 * of the shared GatewaySettingFragment. onPostExecute copies those fields into the editors, picks
 * the single-pair or two-band layout, resets every field to its unselected style and unblocks the
 * screen. AppGlobals.scanning stays raised from onPreExecute to the end of onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.multy.oneconnect.R;

class GatewayInfoTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Shared fragment that receives the loaded values in doInBackground and whose views are
     * updated in the UI callbacks.
     */
    final GatewaySettingFragment fragment;
    GatewayInfoTask(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(GatewaySettingFragment.TAG, "[GetGatewayInfo]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        // FLAG_NOT_TOUCHABLE keeps touches from reaching the window until onPostExecute clears it,
        // so fields cannot be edited while they are being overwritten.
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);
        fragment.wifiSsidEditor.setEnabled(false);
        fragment.wifiPasswordEditor.setEnabled(false);
        fragment.fiveGhzSsidEditor.setEnabled(false);
        fragment.fiveGhzPasswordEditor.setEnabled(false);
        fragment.adminPasswordEditor.setEnabled(false);
        // doneMenuItem can be null, so it is only changed when it is set.
        if (fragment.doneMenuItem != null) {
            fragment.doneMenuItem.setEnabled(false);
            fragment.doneMenuItem.setIcon(R.drawable.icon_done_disable);
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Log.d(GatewaySettingFragment.TAG, "[GetGatewayInfo]doInBackground()");
        boolean ret = false;
        // With no gatewayController nothing is fetched and false is returned; onPostExecute then
        // leaves the editors' text alone but still restyles and unlocks the form.
        if(fragment.gatewayController != null) {

            // This runs off the UI thread, so results go into fragment fields rather than views;
            // AsyncTask makes them visible to onPostExecute on the UI thread.
            fragment.mode = fragment.gatewayController.getGatewayApi().getMeshStatus2();
            fragment.wanInfoProfile = fragment.gatewayController.getGatewayApi().getWanInfo2();

            // Band 1 feeds the wifi* fields and the 2.4G titles, and band 2 feeds the fiveGhz*
            // fields.
            fragment.wifiSsid = fragment.gatewayController.getWiFiApi().getSsidByBand(1);
            fragment.wifiPassword = fragment.gatewayController.getWiFiApi().getPasswordByBand(1);

            // The pending* fields hold, in order, band 1 security, band 2 SSID, band 2 password
            // and band 2 security; onPostExecute uses them by these contents, not by their names.
            fragment.pendingSsid = fragment.gatewayController.getWiFiApi().getSecurityByBand(1);
            fragment.pendingWifiPassword = fragment.gatewayController.getWiFiApi().getSsidByBand(2);
            fragment.pendingFiveGhzSsid = fragment.gatewayController.getWiFiApi().getPasswordByBand(2);
            fragment.pendingFiveGhzPassword = fragment.gatewayController.getWiFiApi().getSecurityByBand(2);
            // Looks up the admin password by the serial of the entry at index
            // AppGlobals.retryCount in AppGlobals.cachedItems; the cast throws ClassCastException
            // if that entry is not a GatewayProfile.
            fragment.pendingAdminPassword = fragment.gatewayApiClient.lookupPassword(((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getSerial());
            ret = true;
        }
        return (Boolean) ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(GatewaySettingFragment.TAG, "[GetGatewayInfo]onPostExecute()");

        // result is false only when gatewayController was null.
        if (result) {
            fragment.wifiSsidEditor.setText(fragment.wifiSsid);
            fragment.wifiPasswordEditor.setText(fragment.wifiPassword);

            fragment.fiveGhzSsidEditor.setText(fragment.pendingWifiPassword);
            fragment.fiveGhzPasswordEditor.setText(fragment.pendingFiveGhzSsid);
            // A band 1 security value of "none", in any letter case, sets
            // gateway_information_wifi_none_security_description as the password hint; any other
            // value clears the hint, and band 2 is handled the same way below.
            if(fragment.pendingSsid.equalsIgnoreCase("none")) {
                fragment.wifiPasswordEditor.setHint(fragment.activity.getResources().getString(R.string.gateway_information_wifi_none_security_description));
            } else {
                fragment.wifiPasswordEditor.setHint("");
            }

            fragment.fiveGhzSsidEditor.setText(fragment.pendingWifiPassword);
            fragment.fiveGhzPasswordEditor.setText(fragment.pendingFiveGhzSsid);
            if(fragment.pendingFiveGhzPassword.equalsIgnoreCase("none")) {
                fragment.fiveGhzPasswordEditor.setHint(fragment.activity.getResources().getString(R.string.gateway_information_wifi_none_security_description));
            } else {
                fragment.fiveGhzPasswordEditor.setHint("");
            }

            // The admin field is always left empty, so pendingAdminPassword is never shown; a
            // blank admin field later means SaveGatewayWifiSettingsTask queues no device password.
            fragment.adminPasswordEditor.setText("");

            // With getAddExtender() at 2401 and mode 1, one SSID/password pair is shown and the 5
            // GHz fields are hidden. SaveGatewayWifiSettingsTask then writes that pair to both bands.
            if(AppGlobals.featureInfo.getAddExtender() == 2401 && fragment.mode == 1) {
                fragment.wifiSsidTitle.setText(R.string.gateway_setting_wifi_ssid);
                fragment.wifiPasswordTitle.setText(R.string.gateway_setting_wifi_password);
                fragment.fiveGhzSsidLayout.setVisibility(View.GONE);
                fragment.fiveGhzPasswordLayout.setVisibility(View.GONE);
            } else {
                fragment.wifiSsidTitle.setText(R.string.gateway_information_24g_wifi_ssid);
                fragment.wifiPasswordTitle.setText(R.string.gateway_information_24g_wifi_password);
                fragment.fiveGhzSsidLayout.setVisibility(View.VISIBLE);
                fragment.fiveGhzPasswordLayout.setVisibility(View.VISIBLE);
                // In the two-band layout, equal SSIDs with different passwords bring up
                // showSsidConfirmDialog; for example "home"/"pass1234" on band 1 and
                // "home"/"pass5678" on band 2 show it, while matching passwords do not.
                if (fragment.wifiSsidEditor.getText().toString().equals(fragment.fiveGhzSsidEditor.getText().toString())
                        && !fragment.wifiPasswordEditor.getText().toString().equals(fragment.fiveGhzPasswordEditor.getText().toString())) {
                    fragment.showSsidConfirmDialog();
                }
            }
        }

        // From here on the code runs whatever the result was: every field gets the unselected
        // style and all five hints are hidden.
        fragment.wifiSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiSsidEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.wifiPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.fiveGhzSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzSsidEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.fiveGhzPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.adminPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.adminPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.wifiSsidHintText.setVisibility(View.GONE);
        fragment.wifiPasswordHintText.setVisibility(View.GONE);
        fragment.fiveGhzSsidHintText.setVisibility(View.GONE);
        fragment.fiveGhzPasswordHintText.setVisibility(View.GONE);
        fragment.adminPasswordHintText.setVisibility(View.GONE);
        // Parking focus on invisibleEditText and then disabling it leaves no real editor focused,
        // so no field looks selected after loading.
        fragment.invisibleEditText.requestFocus();
        fragment.invisibleEditText.setEnabled(false);

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.GONE);

        // Pairs with onPreExecute: scanning is lowered and the five editors are enabled again.
        AppGlobals.scanning = false;
        fragment.wifiSsidEditor.setEnabled(true);
        fragment.wifiPasswordEditor.setEnabled(true);
        fragment.fiveGhzSsidEditor.setEnabled(true);
        fragment.fiveGhzPasswordEditor.setEnabled(true);
        fragment.adminPasswordEditor.setEnabled(true);
    }
}
