/*
 * Runs on the handler's thread a second after DelayedPostTaskB fires and moves the screen-on reset
 * onto the activity's UI thread.
 */
package unnamed;

class TimerUiPosterB implements Runnable {
    final DelayedPostTaskB timerTask;

    TimerUiPosterB(DelayedPostTaskB timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.runOnUiThread(new ScreenOnResetRunnable(this));
    }
}
