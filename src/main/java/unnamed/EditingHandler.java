/*
 * Handles messages on the handler the fragment creates. Message 0 jumps to the device list.
 * Message 2 shows the countdown and starts a CountdownTimer lasting getEmgThreshold() seconds.
 * Other codes reach only the superclass.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * handle guest wifi editing message
 * 
 */
class EditingHandler extends Handler
{
   final GuestWifiEditingFragment fragment;
   
   EditingHandler(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void handleMessage(Message msg)
   {
      switch (msg.what)
      {
         case 0:
         {
            fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
            break;
         }

         case 2:
         {
            // start count down
            fragment.countdownText.setVisibility(View.VISIBLE);
            // CountdownTimer.onFinish sets this back to false.
            AppGlobals.isInitialScan = true;
            int emgScanDelay = AppGlobals.chartStyle.getEmgThreshold();
            // The threshold is in seconds: 30 gives 30000 ms in 1000 ms ticks, so about 30 onTick
            // calls.
            fragment.countDownTimer = new CountdownTimer(this, emgScanDelay * 1000, 1000L);
            fragment.countDownTimer.start();
            break;
         }
      }
      super.handleMessage(msg);
   }
}
