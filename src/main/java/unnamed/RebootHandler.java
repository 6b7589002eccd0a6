/*
 * Handles message 0 by queuing a gateway reboot, sending it, showing the rebooting dialog and
 * starting a RebootCountdownTimer; any other code does nothing before the superclass call.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RebootHandler
        extends Handler
{
    final GatewayInfoFragment fragment;

    RebootHandler(GatewayInfoFragment gatewayinfofragment)
    {
        super();
        fragment = gatewayinfofragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                break;
            case 0:
                fragment.phoneMainController.getGatewayApi().queueReboot();
                fragment.phoneMainController.sendBuffer2();
                // Has to run before the next line, which needs the countdownText bound by this
                // dialog.
                fragment.showRebootingDialog();
                fragment.countdownText.setVisibility(View.VISIBLE);
                AppGlobals.isInitialScan = true;
                // The total is the threshold in seconds times 1000, with 1-second ticks; a
                // threshold of 90 gives 90000 ms.
                fragment.countDownTimer = new RebootCountdownTimer(this, AppGlobals.chartStyle.getPrimaryThreshold()*1000, 1000L).start();
                break;
        }
        super.handleMessage(message);
    }
}
