/*
 * Routes a click by whether the internet-block walkthrough has been shown, reloading that flag
 * from settings on every click.
 */
package unnamed;

import android.view.View;

class ClientDeviceConnectClickListener implements View.OnClickListener {

    final ClientDeviceInfo fragment;

    ClientDeviceConnectClickListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reloads the stored flag so the check below sees the latest saved value.
        AppSettings.getInstance(fragment.activity).loadInternetBlockWalkthrough();

        if (AppSettings.getInstance(fragment.activity).isInternetBlockWalkthroughShown()) {
            AppGlobals.scanCount = 1;
            AppGlobals.has24GHz = true;

            // A non-zero security value with firmware status "valid" (any case) opens the secure
            // dialog instead of passing the device list change to the navigator.
            if (AppGlobals.featureInfo.getSecurity() != 0 && AppGlobals.firmwareStatus.equalsIgnoreCase("valid"))
                fragment.showSecureDialog();
            else
                fragment.navigator.onDeviceListChanged(fragment.deviceProfile, fragment.devicePosition, fragment.deviceList);

        } else {
            // Before the walkthrough has been shown, the scanning flag gates the click and the
            // fallback is schedule mode rather than navigation.
            if (!AppGlobals.scanning)
                if (AppGlobals.featureInfo.getSecurity() != 0 && AppGlobals.firmwareStatus.equalsIgnoreCase("valid")) {
                    fragment.showSecureDialog();
                } else {
                    fragment.showScheduleMode();
                }
        }
    }
}
