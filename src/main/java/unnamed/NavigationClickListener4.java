package unnamed;

import android.view.View;

class NavigationClickListener4 implements View.OnClickListener {

  final DeviceListFragment fragment;

  NavigationClickListener4(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPointSignature joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("DeviceListFragment.java", NavigationClickListener4.class);
    joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.DeviceListFragment$3", "android.view.View", "v", "", "void"), 190);
  }

  /**
   * Only reports the click to the aspect. The navigation icon is a transparent drawable, so the
   * button has no other effect.
   */
  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
    AspectHolder.getAspect().beforeClick(confJoinPoint);
  }
}
