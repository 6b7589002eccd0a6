/*
 * Toolbar navigation listener for the device list that does nothing except report each click to
 * the aspect's logMethodCall; setupToolbar installs it along with a transparent icon.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class DeviceListNoOpNavigationClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  DeviceListNoOpNavigationClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPoint.StaticPart joinPoint = null;

  static {
    initJoinPoint();
  }

  /**
   * Built once in the static initializer; onClick combines it with this listener and the clicked
   * view into a JoinPoint.
   */
  private static void initJoinPoint() {
    Factory factory = new Factory("DeviceListFragment.java", DeviceListNoOpNavigationClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.DeviceListFragment$3", "android.view.View", "v", "", "void"), 190);
  }

  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(confJoinPoint);
  }
}
