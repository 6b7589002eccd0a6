/*
 * Consumes every touch so the walkthrough pager cannot be swiped; the login task reference is only
 * stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class WalkthroughSwipeBlockTouchListener implements View.OnTouchListener {
    final PhoneMainLoginTask loginTask;

    WalkthroughSwipeBlockTouchListener(PhoneMainLoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
