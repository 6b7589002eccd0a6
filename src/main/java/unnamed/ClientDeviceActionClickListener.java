/*
 * Switches the client device screen to info mode on click, ignored while a scan is flagged as
 * running.
 */
package unnamed;

import android.view.View;

class ClientDeviceActionClickListener implements View.OnClickListener {

    final ClientDeviceInfo fragment;

    ClientDeviceActionClickListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!AppGlobals.scanning) {
            fragment.showInfoMode();
        }
    }
}
