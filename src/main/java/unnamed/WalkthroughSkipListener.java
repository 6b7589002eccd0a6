/*
 * Handles clicks on the walkthrough's skip text. It records the call through an AspectJ join
 * point, turns off the auto-config walkthrough setting, clears AppGlobals.scanning and reports the
 * adapter's stored device data through the adapter's ProfileEditCallback.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class WalkthroughSkipListener implements View.OnClickListener {

    final L2DevicePagerAdapter adapter;

    WalkthroughSkipListener(L2DevicePagerAdapter adapter) {
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initTrace();
    }

    private static void initTrace() {
        // The static part of the join point is built once, when the class is initialized, and
        // describes onClick with its View parameter. Each click then builds only the per-call
        // JoinPoint from it.
        Factory factory = new Factory("WiFiFeatureWalkThroughAdapter.java", WalkthroughSkipListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.adapter.WiFiFeatureWalkThroughAdapter$2", "android.view.View", "v", "", "void"), 124);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint2);

        // The steps match the action-image listener, so skipping and acting lead to the same
        // state. The setting is written and reloaded before scanning is cleared and the callback
        // runs.
        AppSettings.getInstance(adapter.context).setAutoConfigWalkthrough(false);
        AppSettings.getInstance(adapter.context).loadAutoConfigWalkthrough();
        AppGlobals.scanning = false;
        adapter.listener.onDeviceListChanged(adapter.profile, adapter.position, adapter.deviceList);
    }
}
