/*
 * Closes the fragment's current dialog without saving anything. The click is reported to the
 * tracing aspect first. Unlike the confirm listeners, it sets no changed flag and starts no task.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final GatewaySettingFragment fragment;

    static {
        // Runs at class load so joinPoint is ready before the first click.
        initJoinPoints();
    }

    DialogDismissClickListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onClick(View v) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        fragment.dialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory factory = new Factory("GatewaySettingFragment.java", DialogDismissClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$22", "android.view.View", "v", "", "void"), 1479);
    }
}
