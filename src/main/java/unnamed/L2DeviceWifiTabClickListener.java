/*
 * Handles a click on the Wi-Fi tab of the device info screen.
 */
package unnamed;

import android.view.View;

class L2DeviceWifiTabClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    L2DeviceWifiTabClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reloads the walkthrough flag from settings before reading it below.
        AppSettings.getInstance(fragment.activity).loadAutoConfigWalkthrough();

        // If the walkthrough was shown, selects signal 1 with 5 GHz on and rebuilds the device
        // view; otherwise shows the Wi-Fi tab in place.
        if (AppSettings.getInstance(fragment.activity).isAutoConfigWalkthroughShown()) {
            AppGlobals.selectedSignal = 1;
            AppGlobals.has5GHz = true;
            fragment.pageSwitcher.onDeviceListChanged(fragment.deviceProfile, fragment.devicePosition, fragment.deviceList);
        } else {
            fragment.showWifiTab();
        }
    }
}
