/*
 * Handles messages for the welcome screen on the Looper of the thread that built the handler. A
 * message whose what is 0 makes WelcomeActivity reapply its screen layout; any other message is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telvetor.oneconnect.WelcomeActivity;

public class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    public WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 0:
                WelcomeActivity.reapplyScreenLayout(activity);
                break;
            default:
                break;
        }
    }
}
