/*
 * Posted one second after a refresh that showed progress. It removes the not-touchable window flag
 * and hides the loading bar that onPreExecute raised.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

class DeviceRefreshClearRunnable implements Runnable {
    final DeviceRefreshTask task;

    DeviceRefreshClearRunnable(final DeviceRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        task.fragment.loadingProgressBar.setVisibility(View.GONE);
    }
}
