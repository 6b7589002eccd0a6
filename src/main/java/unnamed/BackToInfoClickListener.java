/*
 * Handles a click that leads from the gateway settings screen to the gateway info screen. It
 * reports the call to the tracing aspect and does nothing more while AppGlobals.scanning is set.
 * Otherwise it hides the soft keyboard through the toolbar's window token, then asks the
 * fragment's navigator for GATEWAYINFOFRAGMENT.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class BackToInfoClickListener implements View.OnClickListener {
    final GatewaySettingFragment fragment;

    static {
        // Fills joinPoint when the class loads, so it is set before any click can reach onClick.
        initJoinPoints();
    }

    BackToInfoClickListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onClick(View v) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // While a scan is flagged, the click is logged and then ignored.
        if (AppGlobals.scanning) {
            return;
        }

        fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
        fragment.fragmentNavigator.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", BackToInfoClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewaySettingFragment$18", "android.view.View", "v", "", "void"), 951);
    }
}
