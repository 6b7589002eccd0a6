/*
 * Counts down in one-second ticks, writing the remaining whole seconds into the fragment's
 * countdownText. When it finishes, it dismisses any open dialog, clears the shared scan and Wi-Fi
 * flags, and shows the device list.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * Counts down, then returns to the device list.
 * 
 */
class CountdownTimer extends CountDownTimer
{
   final EditingHandler handler;
   
   CountdownTimer(EditingHandler handler, long millisInFuture, long countDownInterval)
   {
      super(millisInFuture, countDownInterval);
      this.handler = handler;
   }
   
   @Override
   public void onFinish()
   {
      if (handler.fragment.dialog != null) handler.fragment.dialog.dismiss();
      
      // Clearing scanning here is what lets GuestWifiEditingBackClickListener navigate again.
      AppGlobals.isInitialScan = false;
      AppGlobals.wifiEnabled = false;
      AppGlobals.scanning = false;
      AppGlobals.applyImmersiveMode();
      handler.fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
   }
   
   @Override
   public void onTick(long millisUntilFinished)
   {
      Log.d(GuestWifiEditingFragment.TAG, "count down = " + (millisUntilFinished/1000));
      // Integer division truncates, so 4999 ms remaining shows "4".
      handler.fragment.countdownText.setText(String.valueOf(millisUntilFinished/1000));
   }
   
}
