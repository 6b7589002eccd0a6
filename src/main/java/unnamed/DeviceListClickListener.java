/*
 * Click handler that, unless a scan is running, clears the pending-scan flag and asks the
 * fragment's callbacks to show the device list.
 */
package unnamed;

import android.view.View;

class DeviceListClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    DeviceListClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // While a scan is in progress the click does nothing.
        if (!AppGlobals.scanning) {
            AppGlobals.hasPendingScan = false;
            fragment.callbacks.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }
    }
}
