/*
 * Runs when the next button's ripple animation completes. It logs the event through AspectHelper,
 * resets AppGlobals.has24GNetworks to false and starts OpenPresetSSIDTask. It then shows the
 * extender wait screen right away, without waiting for the task. The task holds the fragment, so
 * its background call reads fragment.mainFragment after navigation has already begun.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.andexert.library.RippleView;

class NextButtonRippleListener implements RippleView.OnRippleCompleteListener {
    private static JoinPoint.StaticPart onCompleteJoinPoint = null;
    final AddExtenderConnectFragment fragment;

    NextButtonRippleListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("AddExtenderConnectFragment.java", NextButtonRippleListener.class);
        onCompleteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onComplete", "com.telvetor.fragment.AddExtenderConnectFragment$2", "com.andexert.library.RippleView", "rippleView", "", "void"), 106);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onComplete(RippleView rippleView) {
        JoinPoint joinPoint = Factory.makeJP(onCompleteJoinPoint, this, this, rippleView);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        AppGlobals.has24GNetworks = false;
        new OpenPresetSSIDTask(fragment).execute();
        fragment.navigator.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
    }
}
