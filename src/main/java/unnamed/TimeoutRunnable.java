/*
 * Runs on the handler's thread when the timeout fires and passes TimeoutUiRunnable to the
 * activity's UI thread when an activity is set.
 */
package unnamed;

class TimeoutRunnable implements Runnable {

    final ExtenderTimeoutTask timeoutTask;

    TimeoutRunnable(ExtenderTimeoutTask nargs) {
        timeoutTask = nargs;
    }

    @Override
    public void run() {
        if (timeoutTask.fragment.activity != null) {
            timeoutTask.fragment.activity.runOnUiThread(new TimeoutUiRunnable(this));
        }
    }
}
