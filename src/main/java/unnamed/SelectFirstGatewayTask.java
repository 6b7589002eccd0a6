/*
 * Short task that finishes the move from the search screen to the first page. It cancels the
 * countdown timer and waits 500 ms off the UI thread, then re-enables touch, hides the loading
 * views and selects page 0 through the host's PageSelectListener.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class SelectFirstGatewayTask extends AsyncTask {

  final DeviceListFragment fragment;

  SelectFirstGatewayTask(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Always returns true; an interrupted sleep is printed and simply ends the wait early.
   */
  protected Boolean loginInBackground(String... params) {
    Log.d(DeviceListFragment.TAG, "[LoginTask]doInBackground()");
    try {
      Thread.sleep(500L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return Boolean.valueOf(true);
  }

  protected void onLoginFinished(Boolean bool) {
    Log.d(DeviceListFragment.TAG, "[LoginTask]onPostExecute()");
    super.onPostExecute(bool);
    // 16 = FLAG_NOT_TOUCHABLE: accept input again
    fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    fragment.loadingProgressBar.setVisibility(View.GONE);
    fragment.loadingProgressText.setVisibility(View.GONE);
    fragment.loadingIndicatorText.setVisibility(View.GONE);
    fragment.navigationListener.onPageSelected(0);
  }

  @Override
  protected Object doInBackground(Object[] aobj) {
    return loginInBackground((String[]) aobj);
  }

  @Override
  protected void onPostExecute(Object obj) {
    onLoginFinished((Boolean) obj);
  }

  @Override
  protected void onPreExecute() {
    Log.d(DeviceListFragment.TAG, "[LoginTask]onPreExecute()");
    super.onPreExecute();
    if (fragment.countDownTimer != null) {
      fragment.countDownTimer.cancel();
    }
  }
}
