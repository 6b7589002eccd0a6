/*
 * On the UI thread, creates a fresh WeakSignalCheckTask, stores it on the activity and starts it
 * with no arguments.
 */
package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;

class WifiScanLauncher implements Runnable {
    final TimerUiPoster timerRunnable;

    WifiScanLauncher(TimerUiPoster timerRunnable) {
        this.timerRunnable = timerRunnable;
    }

    @Override
    public void run() {
        // A new task is built on each run because an AsyncTask can execute only once; any
        // exception is printed, not thrown.
        try {
            PhoneMainActivity.setChartHolder(timerRunnable.timerTask.activity, new WeakSignalCheckTask(timerRunnable.timerTask.activity));
            PhoneMainActivity.getChartHolder(timerRunnable.timerTask.activity).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
