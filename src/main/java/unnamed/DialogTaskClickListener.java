package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

/**
 * Like DialogConfirmClickListener, but keeps the fiveGhz password as typed. It only flags the
 * change, starts SaveGatewayWifiSettingsTask and closes the dialog.
 */
class DialogTaskClickListener implements View.OnClickListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    DialogTaskClickListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onClick(View v) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        fragment.wifiPasswordChanged = true;
        SaveGatewayWifiSettingsTask task = new SaveGatewayWifiSettingsTask(fragment);
        // A fresh task is built for every click and started with no arguments.
        task.execute(new String[0]);
        fragment.dialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory factory = new Factory("GatewaySettingFragment.java", DialogTaskClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$24", "android.view.View", "v", "", "void"), 1521);
    }
}
