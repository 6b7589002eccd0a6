/*
 * Counts down the gateway reboot and writes the whole seconds left into the fragment's
 * countdownText on each tick. On finish it hides that text, clears AppGlobals.isInitialScan,
 * dismisses the rebooting dialog and shows the device list.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

class RebootCountdownTimer extends CountDownTimer
{
    final RebootHandler handler;

    RebootCountdownTimer(RebootHandler rebootHandler, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.handler = rebootHandler;
    }

    @Override
    public void onFinish()
    {
        handler.fragment.countdownText.setVisibility(View.GONE);
        // Clears the flag that RebootHandler set when the countdown started.
        AppGlobals.isInitialScan = false;
        if(!AppGlobals.reconnecting)
        {
            handler.fragment.dialog.dismiss();
            handler.fragment.activitySwitcher.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }
        else
        {
            handler.fragment.dialog.dismiss();
            handler.fragment.activitySwitcher.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates, so 4999 ms left shows 4.
        handler.fragment.countdownText.setText(String.valueOf(millisUntilFinished / 1000L));
        Log.d(GatewayInfoFragment.TAG, "count down = " + millisUntilFinished / 1000L);
    }
}
