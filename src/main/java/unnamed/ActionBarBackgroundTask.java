/*
 * Changes the shared toolbar's background when run, chosen by the mode given at construction: 0
 * removes the background, 1 applies the action_bg drawable and 2 fills it with the fragment_bg
 * color.
 */
package unnamed;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class ActionBarBackgroundTask implements Runnable {
    final PhoneMainActivity activity;
    final int mode;

    public ActionBarBackgroundTask(PhoneMainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A mode other than 0, 1 or 2 matches no case and leaves the background as it was.
        switch(this.mode) {
            case 0:
                PhoneMainActivity.toolbar.setBackground(null);
                break;
            case 1:
                PhoneMainActivity.toolbar.setBackgroundResource(R.drawable.action_bg);
                break;
            case 2:
                PhoneMainActivity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.fragment_bg));
        }

    }
}
