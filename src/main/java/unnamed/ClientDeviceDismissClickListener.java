/*
 * Dismisses the fragment's dialog on any click of the attached view.
 */
package unnamed;

import android.view.View;

class ClientDeviceDismissClickListener implements View.OnClickListener {

    final ClientDeviceInfo fragment;

    ClientDeviceDismissClickListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
