/*
 * Ripple-completion handler: once the ripple animation on its RippleView finishes, it logs the
 * event through the shared aspect and asks GatewayInfoFragment to show its reboot dialog.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.andexert.library.RippleView;

class GatewayInfoRippleListener implements RippleView.OnRippleCompleteListener {
    private static JoinPoint.StaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    GatewayInfoRippleListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        Factory maker = new Factory("GatewayInfoFragment.java", GatewayInfoRippleListener.class);
        pointcut = maker.makeSJP("method-execution", maker.makeMethodSig("1", "onComplete", "com.telvetor.fragment.GatewayInfoFragment$3", "com.andexert.library.RippleView", "rippleView", "", "void"), 242);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        JoinPoint thisJoinPoint = Factory.makeJP(pointcut, this, this, rippleView);
        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        // Unlike the menu listener, this handler makes no AppGlobals.scanning check before opening
        // the dialog.
        this.fragment.showRebootDialog();
    }
}
