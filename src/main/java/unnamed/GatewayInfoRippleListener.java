package unnamed;

import com.andexert.library.RippleView;

/**
 * Ripple-completion callback for the gateway info fragment; runs the trace hook, then opens the
 * reboot dialog.
 */
class GatewayInfoRippleListener implements RippleCompleteListener {
    private static JoinPointStaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    GatewayInfoRippleListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        // Built once when the class loads, so every call reuses the same static part.
        JoinPointFactory maker = new JoinPointFactory("GatewayInfoFragment.java", GatewayInfoRippleListener.class);
        pointcut = maker.makeStaticPart("method-execution", maker.makeSig("1", "onComplete", "com.telvetor.fragment.GatewayInfoFragment$3", "com.andexert.library.RippleView", "rippleView", "", "void"), 242);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(pointcut, this, this, rippleView);
        TraceAspect.aspectOf().traceExecution(thisJoinPoint);
        this.fragment.showRebootDialog();
    }
}
