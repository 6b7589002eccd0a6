package unnamed;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer callback for WAN polling. Each tick posts a WanPollPostRunnable with a one-second delay,
 * so each check starts about a second after the timer fires.
 */
class WanPollTask extends TimerTask {
    final MyHomeNetworkFragment fragment;

    final Handler handler;

    WanPollTask(final MyHomeNetworkFragment fragment, final Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.postDelayed(new WanPollPostRunnable(this), 1000L);
    }
}
