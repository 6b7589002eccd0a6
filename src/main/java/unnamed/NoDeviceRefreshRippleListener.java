/*
 * Handles the refresh ripple on the no-device screen: once the ripple animation completes, it logs
 * the event and starts a new gateway search.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.util.Log;

import com.andexert.library.RippleView;

class NoDeviceRefreshRippleListener implements RippleView.OnRippleCompleteListener {
  final DeviceListFragment fragment;

  NoDeviceRefreshRippleListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPoint.StaticPart joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("DeviceListFragment.java", NoDeviceRefreshRippleListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onComplete", "com.telvetor.fragment.DeviceListFragment$2", "com.andexert.library.RippleView", "rippleView", "", "void"), 131);
  }

  @Override
  public void onComplete(RippleView rippleview) {
    JoinPoint confJoinPoint = Factory.makeJP(joinPoint, this, this, rippleview);
    AspectHelper.getAspect().logMethodCall(confJoinPoint);
    Log.d(DeviceListFragment.TAG, "refresh click !!!");
    // 6 is past the limit of 5 that RetryUiRunnable checks, so a refresh-timer tick that sees this
    // value shows the retry screen instead of starting more automatic scans.
    fragment.retryCount = 6;
    fragment.scanTask = new GatewaySearchTask(fragment);
    fragment.scanTask.execute(new String[0]);
  }
}
