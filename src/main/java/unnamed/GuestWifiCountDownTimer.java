/*
 * Countdown started by GuestWifiTimerHandler for the guest Wi-Fi dialog: each tick writes the
 * whole seconds left into the fragment's countdown text, and finishing dismisses the timer dialog,
 * clears the scan flags, re-enables the QR code row and shows the device list.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

class GuestWifiCountDownTimer extends CountDownTimer {

   GuestWifiCountDownTimer(GuestWifiTimerHandler handler, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.handler = handler;
   }

   @Override
   public void onFinish() {
      // The dialog may not have been built yet, so it is only dismissed when set.
      if(handler.fragment.timerDialog != null) {
         handler.fragment.timerDialog.dismiss();
      }
      AppGlobals.isInitialScan = false;
      AppGlobals.wifiEnabled = false;
      AppGlobals.scanning = false;
      handler.fragment.qrCodeLayout.setEnabled(true);
      AppGlobals.applyImmersiveMode();
      handler.fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 29,500 ms left is shown as 29.
      Log.d(GuestWifiInfoFragment.TAG, (new StringBuilder()).append("count down = ").append(millisUntilFinished / 1000L).toString());
      handler.fragment.countdownText.setText(String.valueOf(millisUntilFinished / 1000L));
   }
   final GuestWifiTimerHandler handler;
}
