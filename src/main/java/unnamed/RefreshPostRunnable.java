/*
 * Second refresh step: on the handler's thread, it hands RetryUiRunnable to the UI thread unless
 * no activity is attached.
 */
package unnamed;

class RefreshPostRunnable implements Runnable {
  final RefreshTimerTask timerTask;

  RefreshPostRunnable(RefreshTimerTask task) {
    super();
    timerTask = task;
  }

  @Override
  public void run() {
    if (timerTask.fragment.activity != null) {
      timerTask.fragment.activity.runOnUiThread(new RetryUiRunnable(this));
    }
  }
}
