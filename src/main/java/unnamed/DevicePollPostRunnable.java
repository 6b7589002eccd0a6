/*
 * Runs on the handler's thread after DevicePollTask fires, then hops to the UI thread; it does
 * nothing if the fragment's activity is null.
 */
package unnamed;

class DevicePollPostRunnable implements Runnable {
    final DevicePollTask task;

    DevicePollPostRunnable(final DevicePollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.activity != null) {
            task.fragment.activity.runOnUiThread(new DevicePollStartRunnable(this));
        }
    }
}
