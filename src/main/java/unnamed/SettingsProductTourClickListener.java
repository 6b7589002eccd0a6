/*
 * Handles taps on the settings product tour row. It logs the click through the AspectJ aspect,
 * then asks the fragment's navigation callback to show the product tour fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class SettingsProductTourClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    /**
     * Filled by the static block, which runs after this initializer, so onClick never sees null.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    SettingsProductTourClickListener(SettingsFragment settingsFragment1) {
        this.settingsFragment = settingsFragment1;
    }

    public void onClick(View view) {
        JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint2);
        // 进入产品之旅 fragment
        settingsFragment.navigationCallback.showFragment(FragmentId.PRODUCTTOURFRAGMENT);
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SettingsFragment.java", SettingsProductTourClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.SettingsFragment$1", "android.view.View", "v", "", "void"), 86);
    }
}
