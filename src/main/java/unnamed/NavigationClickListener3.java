package unnamed;

import android.view.View;

/**
 * Click on the toolbar navigation icon. It only reports the click to the aspect and takes no
 * further action itself.
 */
class NavigationClickListener3 implements View.OnClickListener {
  private static JoinPointSignature joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  NavigationClickListener3(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    JoinPointFactory joinPointFactory = new JoinPointFactory("AdminPasswordFragment.java", NavigationClickListener3.class);
    joinPoint = joinPointFactory.makeJoinPointSignature("method-execution", joinPointFactory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AdminPasswordFragment$10", "android.view.View", "v", "", "void"), 909);
  }

  @Override
  public void onClick(View view) {
    JoinPoint currentJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
    AspectManager.getAspect().beforeCallback(currentJoinPoint);
  }
}
