/*
 * Timer task run on the Timer's background thread each refresh period; it does no work itself and
 * only posts a GuestWifiTimerRefreshRunnable to the handler passed in by startRefreshTimer.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

class PeriodicRefreshTask extends TimerTask {

   PeriodicRefreshTask(GuestWifiInfoFragment fragment, Handler handler) {
      this.fragment = fragment;
      this.handler = handler;
   }

   @Override
   public void run() {
      handler.post(new GuestWifiTimerRefreshRunnable(this));
   }
   final GuestWifiInfoFragment fragment;
   final Handler handler;
}
