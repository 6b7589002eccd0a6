/*
 * Runs on the handler's thread a second after DelayedPostTask fires and passes a WifiScanLauncher
 * to the activity's UI thread.
 */
package unnamed;

class TimerUiPoster implements Runnable {
    final DelayedPostTask timerTask;

    TimerUiPoster(DelayedPostTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.runOnUiThread(new WifiScanLauncher(this));
    }
}
