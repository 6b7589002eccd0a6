/*
 * Confirms the fragment's dialog by copying the wifi password editor's text into the fiveGhz
 * password editor and setting wifiPasswordChanged, then dismisses the dialog. Unlike
 * DialogConfirmClickListener, it starts no SaveGatewayWifiSettingsTask, so the copy only changes
 * the form.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class SelectDialogConfirmListener implements View.OnClickListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    SelectDialogConfirmListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onClick(View v) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // The copy overwrites whatever the fiveGhz password editor held before.
        fragment.fiveGhzPasswordEditor.setText(fragment.wifiPasswordEditor.getText().toString());
        fragment.wifiPasswordChanged = true;
        fragment.dialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory factory = new Factory("GatewaySettingFragment.java", SelectDialogConfirmListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$21", "android.view.View", "v", "", "void"), 1471);
    }
}
