/*
 * Hides the walkthrough frame, unlocks the drawer, and invalidates the options menu so the
 * activity recreates it. It is the counterpart of LockDrawerRunnable.
 */
package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;
import android.view.View;

public class UnlockDrawerRunnable implements Runnable {
   final PhoneMainActivity activity;

   public UnlockDrawerRunnable(PhoneMainActivity activity) {
      this.activity = activity;
   }

   public void run() {
      PhoneMainActivity.getWalkthroughFrame(this.activity).setVisibility(View.GONE);
      // 0 = DrawerLayout.LOCK_MODE_UNLOCKED
      PhoneMainActivity.getDrawerLayout().setDrawerLockMode(0);
      this.activity.invalidateOptionsMenu();
   }
}
