package unnamed;

import android.view.View;

/**
 * Copies the wifi password into the fiveGhz editor, flags the change, starts SetWifiStatusTask2
 * and closes the dialog.
 */
class DialogConfirmClickListener implements View.OnClickListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    DialogConfirmClickListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onClick(View v) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
        TracingAspect.aspectOf().beforeExecution(methodJoinPoint);
        // The copy happens before the task is created, so the editor already holds the copied
        // value when the task starts.
        fragment.fiveGhzPasswordEditor.setText(fragment.wifiPasswordEditor.getText().toString());

        fragment.wifiPasswordChanged = true;

        SetWifiStatusTask2 task = new SetWifiStatusTask2(fragment);
        task.execute(new String[0]);
        fragment.dialog.dismiss();
    }

    private static JoinPointStaticPart joinPoint;

    private static void initJoinPoints(){
        JoinPointFactory factory = new JoinPointFactory("GatewaySettingFragment.java", DialogConfirmClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$23", "android.view.View", "v", "", "void"), 1512);
    }
}
