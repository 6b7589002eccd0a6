/*
 * Paces a gateway search: GatewaySearchTask.onPreExecute starts it with 60000 ms total and 1000 ms
 * steps. Each tick refreshes the searching text and a dot indicator. If it runs out before
 * handleResult cancels it, it cancels the fragment's scanTask, re-enables the refresh ripple,
 * restores touches and switches the screen to its retry state.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.telvetor.multy.oneconnect.R;

/**
 ** timer for display count down on pre-execute() of search task
 **
 */
class SearchCountdownTimer extends CountDownTimer {

    final GatewaySearchTask searchTask;
    /**
     * long1 is the total time and long2 the tick interval, both in milliseconds.
     */
    SearchCountdownTimer(GatewaySearchTask param, long long1, long long2) //total time and step time
    {
        super(long1, long2);
        searchTask = param;
    }

    @Override
    public void onTick(long millisUntilFinished) // search in progress
    {
        searchTask.fragment.loadingProgressText.setText(searchTask.fragment.activity.getResources().getString(R.string.no_device_found_fragment_searching));
        // Whole seconds left modulo 4 choose the dots: 59 s gives "", 58 s ".", 57 s "..", 56 s
        // "...", then the cycle repeats.
        switch ((int) (millisUntilFinished / 1000) % 4) {

            case 0:
                searchTask.fragment.loadingIndicatorText.setText("...");
                break;
            case 1:
                searchTask.fragment.loadingIndicatorText.setText("..");
                break;
            case 2:
                searchTask.fragment.loadingIndicatorText.setText(".");
                break;
            case 3:
                searchTask.fragment.loadingIndicatorText.setText("");
                break;
        }
    }


    @Override
    public void onFinish() //search timeout
    {

        searchTask.fragment.noDeviceRefreshRipple.setEnabled(true);
        // Passing true lets the task be interrupted. A cancelled AsyncTask goes to onCancelled
        // instead of onPostExecute, so handleResult's cleanup does not run.
        searchTask.fragment.scanTask.cancel(true);
        searchTask.fragment.noDeviceLoadingImage.setImageResource(R.drawable.retry_device);
        searchTask.fragment.noDeviceLoadingImage.setVisibility(View.VISIBLE);
        searchTask.fragment.noDeviceLoadingText.setVisibility(View.VISIBLE);
        searchTask.fragment.loadingProgressText.setText(searchTask.fragment.activity.getResources().getString(R.string.no_device_found_fragment_retry));
        searchTask.fragment.activity.getWindow().clearFlags(LayoutParams.FLAG_NOT_TOUCHABLE);
        searchTask.fragment.loadingProgressBar.setVisibility(View.GONE);
        searchTask.fragment.loadingProgressText.setVisibility(View.VISIBLE);
        searchTask.fragment.loadingIndicatorText.setVisibility(View.GONE);
        searchTask.fragment.productTourLink.setVisibility(View.VISIBLE);
        // Cleared here because, after the cancel above, nothing in handleResult will clear it.
        AppGlobals.scanning = false;
    }

}
