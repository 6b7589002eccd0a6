/*
 * First refresh step: runs on the Timer's background thread and only posts RefreshPostRunnable to
 * the Handler given by startRefreshTimer.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

  final DeviceListFragment fragment;
  final Handler handler;

  RefreshTimerTask(DeviceListFragment fragment, Handler handler) {
    super();
    this.fragment = fragment;
    this.handler = handler;
  }

  @Override
  public void run() {
    handler.post(new RefreshPostRunnable(this));
  }
}
