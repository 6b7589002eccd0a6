/*
 * Counts down the gateway reboot wait, showing the remaining whole seconds in the fragment's
 * loadingText on each tick. When it ends, it clears the scan flag, dismisses the dialog, marks
 * Wi-Fi off, closes the controller's socket and shows the device list.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

class RebootCountDownTimer extends CountDownTimer {

    final GatewaySettingHandler handler;

    RebootCountDownTimer(GatewaySettingHandler handler, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d(GatewaySettingFragment.TAG, "count down = " + millisUntilFinished /1000);
        // Integer division floors, so 29400 ms left shows 29.
        handler.fragment.loadingText.setText(String.valueOf(millisUntilFinished/ 1000));
    }

    @Override
    public void onFinish() {
        handler.fragment.loadingText.setVisibility(View.VISIBLE);
        AppGlobals.isInitialScan = false;
        if (handler.fragment.dialog !=null)
            handler.fragment.dialog.dismiss();
        AppGlobals.wifiEnabled = false;
        handler.fragment.gatewayController.closeSocket2();
        handler.fragment.fragmentNavigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
