/*
 * Unlocks the main drawer and rebuilds the options menu; PhoneMainLoginTask posts it once login
 * setup finishes.
 */
package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;

class DrawerUnlockRunnable implements Runnable {
    final PhoneMainLoginTask loginTask;

    DrawerUnlockRunnable(PhoneMainLoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void run() {
        PhoneMainActivity.getDrawerLayout().setDrawerLockMode(0); // unlocked
        loginTask.mainActivity.invalidateOptionsMenu();
    }
}
