/*
 * Closes the same-default-password dialog when its OK view is tapped, leaving the form and its
 * contents as they were.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class SameDefaultPasswordOkListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  SameDefaultPasswordOkListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("AdminPasswordFragment.java", SameDefaultPasswordOkListener.class);
    joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AdminPasswordFragment$11", "android.view.View", "v", "", "void"), 968);
  }

  @Override
  public void onClick(View view) {
    JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(currentJoinPoint);
    // fragment.dialog is assigned by showSamePasswordDialog before the dialog is shown, so it is
    // set by the time this view can be tapped.
    fragment.dialog.dismiss();
  }
}
