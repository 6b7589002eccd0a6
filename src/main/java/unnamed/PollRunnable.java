/*
 * Runs on the handler's thread for each poll tick and passes PollUiRunnable to the activity's UI
 * thread when an activity is set.
 */
package unnamed;

class PollRunnable implements Runnable {

    final ExtenderPollTask pollTask;

    PollRunnable(ExtenderPollTask nargs) {
        pollTask =  nargs;
    }

    @Override
    public void run() {
        if (pollTask.fragment.activity != null) {
            pollTask.fragment.activity.runOnUiThread(new PollUiRunnable(this));
        }
    }
}
