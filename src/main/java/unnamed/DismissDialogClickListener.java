package unnamed;

import android.view.View;

/**
 * Click handler that only closes the fragment's dialog; unlike DismissAndSendClickListener, it
 * sends nothing to the handler.
 */
class DismissDialogClickListener implements View.OnClickListener {
    private static JoinPointStaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    DismissDialogClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        JoinPointFactory maker = new JoinPointFactory("GatewayInfoFragment.java", DismissDialogClickListener.class);
        pointcut = maker.makeStaticPart("method-execution", maker.makeSig("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$4", "android.view.View", "v", "", "void"), 294);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Tracing runs before the dismiss, so the call is recorded even if dismiss throws.
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(pointcut, this, this, v);
        TraceAspect.aspectOf().traceExecution(thisJoinPoint);
        this.fragment.dialog.dismiss();
    }
}
