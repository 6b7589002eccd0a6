/*
 * A static initializer builds one shared method-execution signature for onClick when the class
 * loads, before any instance can be clicked. Each click combines that signature with this listener
 * and the view into a join point for AspectHelper's aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

/**
 * Click on the toolbar navigation icon. It only reports the click to the aspect and takes no
 * further action itself.
 */
class AdminPasswordNoOpNavigationClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  AdminPasswordNoOpNavigationClickListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("AdminPasswordFragment.java", AdminPasswordNoOpNavigationClickListener.class);
    joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AdminPasswordFragment$10", "android.view.View", "v", "", "void"), 909);
  }

  @Override
  public void onClick(View view) {
    // This listener is passed as both the executing object and the target, and the clicked view as
    // the only argument.
    JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(currentJoinPoint);
  }
}
