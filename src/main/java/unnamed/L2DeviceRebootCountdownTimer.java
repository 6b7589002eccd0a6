/*
 * Drives the countdown shown while an L2 device reboots. Each tick writes the remaining whole
 * seconds to the fragment's countdown text. On finish it hides the text, clears
 * AppGlobals.isInitialScan, dismisses the rebooting dialog and shows the home network page.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

class L2DeviceRebootCountdownTimer extends CountDownTimer {
    final RebootCountdownHandler handler;

    L2DeviceRebootCountdownTimer(RebootCountdownHandler handler, long totalTime, long interval) {
        super(totalTime, interval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left shows "4".
        handler.fragmentHolder.countdownText.setText(String.valueOf(millisUntilFinished / 1000));
        Log.d(L2DeviceInfoFragment.TAG, "count down = " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        handler.fragmentHolder.countdownText.setVisibility(View.GONE);
        AppGlobals.isInitialScan = false;
        if (!AppGlobals.reconnecting) {
            handler.fragmentHolder.dialog.dismiss();
            handler.fragmentHolder.pageSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        } else {
            handler.fragmentHolder.dialog.dismiss();
            handler.fragmentHolder.pageSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }
}
