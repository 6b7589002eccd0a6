/*
 * Cancel button of the reboot confirmation dialog; it closes the dialog and sends nothing.
 */
package unnamed;

import android.view.View;

class RebootCancelClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    RebootCancelClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
