/*
 * Confirm action for the dialog held in the fragment's dialog field. The password copy and the
 * wifiPasswordChanged flag are written to the fragment before SaveGatewayWifiSettingsTask is built
 * from that fragment. The dialog is dismissed only after the task has been started.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

/**
 * Copies the wifi password into the fiveGhz editor, flags the change, starts SaveGatewayWifiSettingsTask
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
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // The editor's text is copied as a String at this moment, so later edits to the wifi
        // password field do not follow it.
        fragment.fiveGhzPasswordEditor.setText(fragment.wifiPasswordEditor.getText().toString());

        fragment.wifiPasswordChanged = true;

        SaveGatewayWifiSettingsTask task = new SaveGatewayWifiSettingsTask(fragment);
        task.execute(new String[0]);
        fragment.dialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Builds the static join-point descriptor that every onClick call hands to Factory.makeJP.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("GatewaySettingFragment.java", DialogConfirmClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$23", "android.view.View", "v", "", "void"), 1512);
    }
}
