/*
 * Handles taps on the underlined ignore link. It logs the call, then either starts an extender
 * status task or switches straight to the home network screen, depending on the value reported by
 * the add-extender feature.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class IgnoreTextClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  IgnoreTextClickListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("AdminPasswordFragment.java", IgnoreTextClickListener.class);
    joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AdminPasswordFragment$2", "android.view.View", "v", "", "void"), 232);
  }

  @Override
  public void onClick(View view) {
    JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(currentJoinPoint);
    // Only the exact value 2401 starts the task, and the return then skips the screen switch. Any
    // other value goes directly to MYHOMENETWORKFRAGMENT.
    if (AppGlobals.featureInfo.getAddExtender() == 2401) {
      // The task is kept on the fragment's addExtenderTask field rather than in a local variable.
      fragment.addExtenderTask = new AdminPasswordExtenderStatusTask(fragment);
      fragment.addExtenderTask.execute(new String[0]);
      return;
    }
    fragment.fragmentSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
  }
}
