/*
 * Click handler that logs each click as a join point. Unless a gateway info load holds
 * AppGlobals.scanning, it tells the fragment's activitySwitcher to show the home network fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class NavigateHomeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    NavigateHomeClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        Factory maker = new Factory("GatewayInfoFragment.java", NavigateHomeClickListener.class);
        pointcut = maker.makeSJP("method-execution", maker.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$6", "android.view.View", "v", "", "void"), 348);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Logging runs before the scanning check, so a dropped click is still recorded.
        JoinPoint thisJoinPoint = Factory.makeJP(pointcut, this, this, v);
        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        // AppGlobals.scanning is held while GatewayInfoLoadTask runs, so clicks made during a load
        // are dropped, not queued.
        if (!AppGlobals.scanning) {
            this.fragment.activitySwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }
}
