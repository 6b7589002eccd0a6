package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs fragment steps by message code: 0 starts the reboot countdown and 1 switches to the device
 * list. Holds the fragment strongly.
 */
class GatewaySettingHandler extends Handler {

    final GatewaySettingFragment fragment;

    GatewaySettingHandler(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * handleMessage() defines the operations to perform when the
     * Handler receives a new Message to process.
     */
    @Override
    public void handleMessage(Message inputMessage) {
        switch(inputMessage.what) {
            case 0: // start the reboot countdown
                fragment.loadingText.setVisibility(View.VISIBLE);
                AppGlobals.isInitialScan = true;
                // Seconds to milliseconds: a threshold of 30 gives 30000 ms, with a tick every
                // 1000 ms.
                int countDownLength = AppGlobals.chartStyle.getWapThreshold() * 1000;
                fragment.rebootTimer = new RebootCountDownTimer(this, countDownLength, 1000);
                fragment.rebootTimer.start();
                break;

            case 1: // back to the device list
                fragment.fragmentNavigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
                break;

            default:
                break;

        }
        super.handleMessage(inputMessage);
    }
}
