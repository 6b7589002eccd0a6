/*
 * Click handler that switches the L2 device info fragment to its basic tab.
 */
package unnamed;

import android.view.View;

class DeviceInfoSaveClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    DeviceInfoSaveClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showBasicTab();

    }
}
