package unnamed;

import android.view.View;

/**
 * Click handler for the underlined walkthrough text. Its steps are the same as the action image's
 * handler.
 */
class WalkthroughSkipListener implements View.OnClickListener {

    final L2DevicePagerAdapter adapter;

    WalkthroughSkipListener(L2DevicePagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Trace descriptor created once in the static initializer, for all instances.
     */
    private static JoinPointStaticPart joinPoint = null;

    static {
        initTrace();
    }

    private static void initTrace() {
        JoinPointFactory factory = new JoinPointFactory("WiFiFeatureWalkThroughAdapter.java", WalkthroughSkipListener.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.telvetor.adapter.WiFiFeatureWalkThroughAdapter$2", "android.view.View", "v", "", "void"), 124);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint2 = JoinPointFactory.createJoinPoint(joinPoint, this, this, v);
        AspectHolder.getAspect().createAspect(joinPoint2);

        // The flag is saved before it is reloaded. scanning is cleared before the host callback
        // runs.
        ConfigSaver.getInstance(adapter.context).setAutoConfigWalkthrough(false);
        ConfigSaver.getInstance(adapter.context).loadAutoConfigWalkthrough();
        AppConfig.scanning = false;
        adapter.listener.onDeviceListChanged(adapter.profile, adapter.position, adapter.deviceList);
    }
}
