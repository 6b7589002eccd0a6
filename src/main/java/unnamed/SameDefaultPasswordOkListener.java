package unnamed;

import android.view.View;

/**
 * OK on the same-default-password dialog. fragment.dialog is assigned before show(), so it is set
 * whenever this view can be clicked.
 */
class SameDefaultPasswordOkListener implements View.OnClickListener {
  private static JoinPointSignature joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  SameDefaultPasswordOkListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    JoinPointFactory joinPointFactory = new JoinPointFactory("AdminPasswordFragment.java", SameDefaultPasswordOkListener.class);
    joinPoint = joinPointFactory.makeJoinPointSignature("method-execution", joinPointFactory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AdminPasswordFragment$11", "android.view.View", "v", "", "void"), 968);
  }

  @Override
  public void onClick(View view) {
    JoinPoint currentJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
    AspectManager.getAspect().beforeCallback(currentJoinPoint);
    fragment.dialog.dismiss();
  }
}
