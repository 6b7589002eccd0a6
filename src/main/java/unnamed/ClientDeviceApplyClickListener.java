/*
 * Hands the edited host type, device profile, position and device list to the navigator on click,
 * skipped while a scan is running; scanCount is reset to 1 first.
 */
package unnamed;

import android.view.View;

class ClientDeviceApplyClickListener implements View.OnClickListener {

    final ClientDeviceInfo fragment;

    ClientDeviceApplyClickListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!AppGlobals.scanning) {
            AppGlobals.scanCount = 1;
            fragment.navigator.onDeviceProfileChanged(
                    fragment.hostTypeIndex, fragment.deviceProfile, fragment.devicePosition,
                    fragment.deviceList
            );
        }
    }
}
