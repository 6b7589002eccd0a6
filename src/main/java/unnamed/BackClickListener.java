/*
 * Handles the toolbar back arrow of AddExtenderConnectFragment. It logs the click through
 * AspectHelper as an AspectJ join point, built from a static part prepared at class load. It then
 * returns to the add-extender screen unless AppGlobals.scanning is true, matching the fragment's
 * onBackPressed.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final AddExtenderConnectFragment fragment;

    BackClickListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("AddExtenderConnectFragment.java", BackClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderConnectFragment$3", "android.view.View", "v", "", "void"), 122);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        if (!AppGlobals.scanning) {
            fragment.navigator.showFragment(FragmentId.ADDEXTENDERFRAGMENT);
        }
    }
}
