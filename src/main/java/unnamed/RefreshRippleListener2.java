package unnamed;

import android.util.Log;

import com.andexert.library.RippleView;

/**
 * Starts a new scan when the no-device refresh ripple finishes, after telling the aspect of the
 * click.
 */
class RefreshRippleListener2 implements RippleCompleteListener {
  final DeviceListFragment fragment;

  RefreshRippleListener2(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPointSignature joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("DeviceListFragment.java", RefreshRippleListener2.class);
    joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onComplete", "com.telvetor.fragment.DeviceListFragment$2", "com.andexert.library.RippleView", "rippleView", "", "void"), 131);
  }

  @Override
  public void onComplete(RippleView rippleview) {
    JoinPoint confJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, rippleview);
    AspectHolder.getAspect().beforeClick(confJoinPoint);
    Log.d(DeviceListFragment.TAG, "refresh click !!!");
    // 6 is past the limit of 5 tested in RetryUiRunnable. Unless the scan changes it, a timed
    // retry pass after this shows the retry screen instead of scanning again.
    fragment.retryCount = 6;
    fragment.scanTask = new GatewaySearchTask(fragment);
    fragment.scanTask.execute(new String[0]);
  }
}
