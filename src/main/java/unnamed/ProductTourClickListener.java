package unnamed;

import android.view.View;

/**
 * Opens the product tour through the host activity's ProfileEditCallback. The aspect hears of each
 * click before the switch; the join point descriptor is built once, when the class loads.
 */
class ProductTourClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  ProductTourClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPointSignature joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("DeviceListFragment.java", ProductTourClickListener.class);
    joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.DeviceListFragment$1", "android.view.View", "v", "", "void"), 125);
  }

  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
    AspectHolder.getAspect().beforeClick(confJoinPoint);
    fragment.fragmentListener.switchFragment(FragmentId.PRODUCTTOURFRAGMENT);
  }

}
