/*
 * On every tick, posts a ScanPostRunnable to the handler, moving the work off the Timer's
 * background thread onto the handler's looper.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

class ScanTimerTask extends TimerTask {
    final WiFiStrengthFragment fragment;
    final Handler handler;

    ScanTimerTask(WiFiStrengthFragment fragment, Handler handler) {
        super();
        this.fragment = fragment;
        this.handler = handler;
    }

    public void run() {
        this.handler.post(new ScanPostRunnable(this));
    }
}
