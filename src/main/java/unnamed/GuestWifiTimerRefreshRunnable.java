/*
 * Runs on the handler's thread for each refresh tick and, only while the fragment still has an
 * activity, moves the profile read onto the UI thread through StartCountRunnable.
 */
package unnamed;

class GuestWifiTimerRefreshRunnable implements Runnable {

   GuestWifiTimerRefreshRunnable(PeriodicRefreshTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      if(task.fragment.activity != null) {
         task.fragment.activity.runOnUiThread(new StartCountRunnable(this));
      }
   }
   final PeriodicRefreshTask task;
}
