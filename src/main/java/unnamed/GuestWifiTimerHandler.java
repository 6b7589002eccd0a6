/*
 * Message handler owned by GuestWifiInfoFragment that turns message codes into actions on that
 * fragment, running on the thread the fragment was built on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message codes: 0 starts SaveGuestWifiTimerTask, 1 opens the device list, and 2 shows the countdown
 * text and starts the timer. Other codes are ignored.
 */
class GuestWifiTimerHandler extends Handler {

   GuestWifiTimerHandler(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
         case 0:
            fragment.queryTask = new SaveGuestWifiTimerTask(fragment);
            fragment.queryTask.execute(new String[0]);
            break;
         case 1:
            fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
            break;
         case 2:
            fragment.countdownText.setVisibility(View.VISIBLE);
            // isInitialScan stays true until GuestWifiCountDownTimer.onFinish clears it.
            AppGlobals.isInitialScan = true;
            // The countdown lasts getEmgThreshold seconds: a threshold of 30 gives 30 * 1000 =
            // 30,000 ms with a tick each 1,000 ms, so the text counts down from about 30 to 0.
            fragment.countDownTimer = new GuestWifiCountDownTimer(this, AppGlobals.chartStyle.getEmgThreshold() * 1000, 1000L);
            fragment.countDownTimer.start();
            break;
      }
      super.handleMessage(message);
   }
   final GuestWifiInfoFragment fragment;
}
