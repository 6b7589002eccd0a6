/*
 * Times out the device scan started by GetWiFiApplyListTask and animates the dots of its loading
 * indicator in the meantime. It reaches the fragment's views through the task that created it. The
 * task cancels the timer in onPostExecute, so onFinish runs only when the scan outlasts the
 * countdown.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

class ApplyCountDownTimer extends CountDownTimer {

    final GetWiFiApplyListTask task;

    ApplyCountDownTimer(GetWiFiApplyListTask task, long startTime, long countDownInterval) {
        super(startTime, countDownInterval);
        this.task = task;
    }

    @Override
    public void onFinish() {
        // Cancels scanTask with interruption allowed, hides the loading views, lets touches
        // through again and clears the scanning flag that GetWiFiApplyListTask.onPreExecute set.
        task.fragment.scanTask.cancel(true);
        task.fragment.loadingText.setVisibility(View.GONE);
        task.fragment.waitText.setVisibility(View.GONE);
        task.fragment.detectIcon.setVisibility(View.GONE);
        task.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        task.fragment.loadingProgress.setVisibility(View.GONE);
        task.fragment.loadingIndicator.setVisibility(View.GONE);
        AppGlobals.scanning = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Cycles every four seconds. For example, 59500 ms left gives 59 % 4 = 3 and an empty
        // string, and 58500 ms gives 2 and one dot.
        switch ((int) (millisUntilFinished / 1000) % 4) {
            case 0:
                task.fragment.loadingIndicator.setText("...");
                break;
            case 1:
                task.fragment.loadingIndicator.setText("..");
                break;
            case 2:
                task.fragment.loadingIndicator.setText(".");
                break;
            case 3:
                task.fragment.loadingIndicator.setText("");
                break;
            default:
                break;
        }
    }
}
