/*
 * Timer callback for device polling. Each tick, running on the timer's own thread, posts a
 * DevicePollPostRunnable to the given handler.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

class DevicePollTask extends TimerTask {
    final MyHomeNetworkFragment fragment;

    private final Handler handler;

    DevicePollTask(final MyHomeNetworkFragment fragment, final Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new DevicePollPostRunnable(this));
    }
}
