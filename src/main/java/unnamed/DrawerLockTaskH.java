/*
 * Locks the shared navigation drawer closed when run, so the user cannot swipe it open until other
 * code sets a different lock mode.
 */
package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;

public class DrawerLockTaskH implements Runnable {
    final PhoneMainActivity activity;

    public DrawerLockTaskH(PhoneMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 1 = LOCK_MODE_LOCKED_CLOSED
        PhoneMainActivity.getDrawerLayout().setDrawerLockMode(1);
    }
}
