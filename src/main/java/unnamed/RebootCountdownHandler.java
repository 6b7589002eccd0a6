/*
 * On message 0, starts the reboot: runs RebootApDeviceTask, shows the rebooting dialog with its
 * countdown, sets AppGlobals.isInitialScan and starts a timer that ticks every second.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RebootCountdownHandler extends Handler {
    final L2DeviceInfoFragment fragmentHolder;

    RebootCountdownHandler(L2DeviceInfoFragment fragment) {
        this.fragmentHolder = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0: {
                new RebootApDeviceTask(fragmentHolder).execute();
                fragmentHolder.showRebootingDialog();

                fragmentHolder.countdownText.setVisibility(View.VISIBLE);
                AppGlobals.isInitialScan = true;

                // The model threshold is in seconds; a threshold of 90 gives 90,000 ms, shown
                // counting down in whole seconds.
                fragmentHolder.countDownTimer = new L2DeviceRebootCountdownTimer(this, AppGlobals.chartStyle.getModelThreshold(fragmentHolder.deviceProfile.getName()) * 1000, 1000);
                fragmentHolder.countDownTimer.start();
                break;
            }
        }
        // Other message values fall through to the base Handler with no action here.
        super.handleMessage(msg);
    }
}
