/*
 * Confirm button of the reboot dialog: closes it and posts message 0 to the fragment's handler.
 * RebootCountdownHandler treats what 0 as the reboot request.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class RebootConfirmClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    RebootConfirmClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();

        Message message = new Message();
        message.what = 0;
        fragment.handler.sendMessage(message);
    }
}
