/*
 * Runs on the handler's thread after the WAN timer's delay, then hops to the UI thread unless the
 * fragment's activity is null.
 */
package unnamed;

class WanPollPostRunnable implements Runnable {
    final WanPollTask task;

    WanPollPostRunnable(final WanPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.activity != null) {
            task.fragment.activity.runOnUiThread(new WanPollStartRunnable(this));
        }
    }
}
