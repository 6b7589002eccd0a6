/*
 * On the UI thread, cancels any previous status fetch and starts a new GetExtenderStatusTask.
 */
package unnamed;

class PollUiRunnable implements Runnable {

    final PollRunnable pollRunnable;

    PollUiRunnable(PollRunnable nargs) {
        pollRunnable = nargs;
    }

    @Override
    public void run() {
        if (pollRunnable.pollTask.fragment.statusTask != null) {
            pollRunnable.pollTask.fragment.statusTask.cancel(true);
        }
        try {
            pollRunnable.pollTask.fragment.statusTask = new GetExtenderStatusTask(pollRunnable.pollTask.fragment);
            // An exception from execute is only printed, so the next tick simply tries again.
            pollRunnable.pollTask.fragment.statusTask.execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
