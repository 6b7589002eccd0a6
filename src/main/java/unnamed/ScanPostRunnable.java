/*
 * Forwards each timer tick to the UI thread as a ScanStartRunnable, and skips the tick while the
 * fragment has no activity.
 */
package unnamed;

class ScanPostRunnable implements Runnable {

    final ScanTimerTask task;

    ScanPostRunnable(ScanTimerTask scantimertask) {
        this.task = scantimertask;
    }

    public void run() {
        if (this.task.fragment.getActivity() != null) {
            this.task.fragment.getActivity().runOnUiThread(new ScanStartRunnable(this));
        }
    }


}
