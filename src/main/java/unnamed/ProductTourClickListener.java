/*
 * Opens the product tour when the underlined link on the no-device screen is tapped, by asking the
 * host activity through its ProfileEditCallback to show FragmentId.PRODUCTTOURFRAGMENT.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ProductTourClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  ProductTourClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPoint.StaticPart joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("DeviceListFragment.java", ProductTourClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.DeviceListFragment$1", "android.view.View", "v", "", "void"), 125);
  }

  @Override
  public void onClick(View view) {
    // The click is reported to the aspect before the fragment switch.
    JoinPoint confJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(confJoinPoint);
    fragment.fragmentListener.showFragment(FragmentId.PRODUCTTOURFRAGMENT);
  }

}
