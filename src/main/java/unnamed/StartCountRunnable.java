/*
 * Starts a new GetGuestWiFiTimerProfileTask for the fragment and stores it in statusTask so
 * onDestroy can cancel the latest one; any exception from starting it is only printed.
 */
package unnamed;

class StartCountRunnable implements Runnable {

   StartCountRunnable(GuestWifiTimerRefreshRunnable poster) {
      this.poster = poster;
   }

   @Override
   public void run() {
      try {
         poster.task.fragment.statusTask = new GetGuestWiFiTimerProfileTask(poster.task.fragment);
         poster.task.fragment.statusTask.execute(new String[0]);
      } catch(Exception ex) {
         ex.printStackTrace();
      }
   }
   final GuestWifiTimerRefreshRunnable poster;
}
