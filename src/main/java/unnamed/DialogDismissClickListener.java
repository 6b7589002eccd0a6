package unnamed;

import android.view.View;

/**
 * Closes the dialog without changing any field or flag and without starting a task.
 */
class DialogDismissClickListener implements View.OnClickListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    DialogDismissClickListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onClick(View v) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
        TracingAspect.aspectOf().beforeExecution(methodJoinPoint);
        // The dialog field is read at click time, so this dismisses whichever dialog the fragment
        // holds then.
        fragment.dialog.dismiss();
    }

    private static JoinPointStaticPart joinPoint;

    private static void initJoinPoints(){
        JoinPointFactory factory = new JoinPointFactory("GatewaySettingFragment.java", DialogDismissClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$22", "android.view.View", "v", "", "void"), 1479);
    }
}
