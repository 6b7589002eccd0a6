package unnamed;

import android.view.View;

/**
 * Click handler that switches to MYHOMENETWORKFRAGMENT through the fragment's activitySwitcher.
 */
class NavigateHomeClickListener implements View.OnClickListener {
    private static JoinPointStaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    NavigateHomeClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        JoinPointFactory maker = new JoinPointFactory("GatewayInfoFragment.java", NavigateHomeClickListener.class);
        pointcut = maker.makeStaticPart("method-execution", maker.makeSig("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$6", "android.view.View", "v", "", "void"), 348);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(pointcut, this, this, v);
        TraceAspect.aspectOf().traceExecution(thisJoinPoint);
        // AppConfig.scanning is held while GatewayInfoLoadTask runs, so clicks made during a load
        // are dropped, not queued.
        if (!AppConfig.scanning) {
            this.fragment.activitySwitcher.switchFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }
}
