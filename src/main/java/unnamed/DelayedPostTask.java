/*
 * A TimerTask that, when its Timer fires, posts a TimerUiPoster to the given Handler with a
 * one-second delay; that poster then starts the weak-signal check on the UI thread.
 */
package unnamed;

import android.os.Handler;

import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.TimerTask;

public class DelayedPostTask extends TimerTask {
    final PhoneMainActivity activity;
    final Handler handler;

    public DelayedPostTask(PhoneMainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.postDelayed(new TimerUiPoster(this), 1000L);
    }
}
