/*
 * When run, locks the activity's drawer closed so the user cannot swipe it open.
 */
package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;

public class LockDrawerRunnable implements Runnable {
   final PhoneMainActivity activity;

   public LockDrawerRunnable(PhoneMainActivity activity) {
      this.activity = activity;
   }

   public void run() {
      // 1 = DrawerLayout.LOCK_MODE_LOCKED_CLOSED
      PhoneMainActivity.getDrawerLayout().setDrawerLockMode(1);
   }
}
