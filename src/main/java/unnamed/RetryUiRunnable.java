/*
 * Final refresh step, run on the UI thread: it stops the current scan and timers, then either
 * rescans or switches the screen to its retry state depending on retryCount. Any exception, such
 * as a view that is still null, is printed and the remaining steps are skipped.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;
import android.view.WindowManager;

class RetryUiRunnable implements Runnable {
  final RefreshPostRunnable postRunnable;

  RetryUiRunnable(RefreshPostRunnable runnable) {
    super();
    postRunnable = runnable;
  }

  @Override
  public void run() {
    try {
      // Cancelling first leaves no scan or timer running before the choice below.
      if (postRunnable.timerTask.fragment.scanTask != null) {
        postRunnable.timerTask.fragment.scanTask.cancel(true);
      }
      if (DeviceListFragment.refreshTimer != null) {
        DeviceListFragment.refreshTimer.cancel();
      }
      if (postRunnable.timerTask.fragment.countDownTimer != null) {
        postRunnable.timerTask.fragment.countDownTimer.cancel();
      }
      // With retryCount from 0 to 4 a new search starts. With 5 or more, for example the 6 set by
      // the refresh ripple, the ripple is re-enabled, touch is restored, and the retry image,
      // texts and product tour link appear.
      if (postRunnable.timerTask.fragment.retryCount < 5) {
        postRunnable.timerTask.fragment.scanTask = new GatewaySearchTask(postRunnable.timerTask.fragment);
        postRunnable.timerTask.fragment.scanTask.execute(new String[0]);
      } else {
        postRunnable.timerTask.fragment.noDeviceRefreshRipple.setEnabled(true);
        postRunnable.timerTask.fragment.noDeviceLoadingImage.setImageResource(R.drawable.retry_device);
        postRunnable.timerTask.fragment.noDeviceLoadingImage.setVisibility(View.VISIBLE);
        // 16 = FLAG_NOT_TOUCHABLE: accept input again
        postRunnable.timerTask.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        postRunnable.timerTask.fragment.loadingProgressBar.setVisibility(View.GONE);
        postRunnable.timerTask.fragment.loadingIndicatorText.setVisibility(View.GONE);
        postRunnable.timerTask.fragment.noDeviceLoadingText.setVisibility(View.VISIBLE);
        postRunnable.timerTask.fragment.noDeviceLoadingText.setText(postRunnable.timerTask.fragment.activity.getResources().getString(R.string.no_device_found_fragment_title));
        postRunnable.timerTask.fragment.loadingProgressText.setText(postRunnable.timerTask.fragment.activity.getResources().getString(R.string.no_device_found_fragment_retry));
        postRunnable.timerTask.fragment.productTourLink.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
