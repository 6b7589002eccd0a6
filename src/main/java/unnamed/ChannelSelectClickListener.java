/*
 * Selects channel 2 in the shared AppGlobals state, then rebuilds the current device view through
 * the fragment's page switcher.
 */
package unnamed;

import android.view.View;

class ChannelSelectClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    ChannelSelectClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Set before the call below, so any code that call runs sees channel 2.
        AppGlobals.selectedChannel = 2;

        fragment.pageSwitcher.onDeviceListChanged(fragment.deviceProfile, fragment.devicePosition, fragment.deviceList);
    }
}
