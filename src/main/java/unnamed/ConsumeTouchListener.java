/*
 * Touch listener that takes every touch on its view and stops it there.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class ConsumeTouchListener implements View.OnTouchListener {
    final PhoneMainActivity activity;

    public ConsumeTouchListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the event as handled, so the view's own touch handling never runs.
        return true;
    }
}
