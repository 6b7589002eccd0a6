/*
 * Holds a gravity, toolbar layout params and a title string, and when run applies all three to the
 * activity's toolbar title view. The view is fetched again for each of the three calls.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import com.telvetor.oneconnect.PhoneMainActivity;

public class TitleViewUpdater implements Runnable {
    final PhoneMainActivity activity;
    final int gravity;
    final Toolbar.LayoutParams layoutParams;
    final String text;

    public TitleViewUpdater(PhoneMainActivity activity, int gravity, Toolbar.LayoutParams layoutParams, String text) {
        this.activity = activity;
        this.gravity = gravity;
        // The params object is held by reference, so changes made to it before run also take
        // effect.
        this.layoutParams = layoutParams;
        this.text = text;
    }

    @Override
    public void run() {
        PhoneMainActivity.getToolbarTitle(activity).setGravity(this.gravity);
        PhoneMainActivity.getToolbarTitle(activity).setLayoutParams(this.layoutParams);
        PhoneMainActivity.getToolbarTitle(activity).setText(this.text);
    }
}
