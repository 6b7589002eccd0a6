/*
 * Runs on the handler's thread after the delay and passes DelayUiRunnable to the activity's UI
 * thread when an activity is set.
 */
package unnamed;

class DelayRunnable implements Runnable {

    final ExtenderDelayTask delayTask;

    DelayRunnable(ExtenderDelayTask nargs) {
        delayTask = nargs;
    }

    @Override
    public void run() {
        if (delayTask.fragment.activity != null) {
            delayTask.fragment.activity.runOnUiThread(new DelayUiRunnable(this));
        }
    }
}
