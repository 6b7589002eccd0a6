/*
 * Opens the activity's navigation drawer from the start edge when the toolbar navigation button of
 * SettingsFragment is pressed, after handing the click to the logging aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.Gravity;
import android.view.View;

class OpenDrawerClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    /**
     * Assigned by the static block below, which runs after this null initializer because it comes
     * later in the class.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    OpenDrawerClickListener(SettingsFragment settingsFragment1) {
        this.settingsFragment = settingsFragment1;
    }

    public void onClick(View view) {
        JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint2);
        // 打开 drawer
        settingsFragment.drawerLayout.openDrawer(Gravity.START);
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SettingsFragment.java", OpenDrawerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.SettingsFragment$2", "android.view.View", "v", "", "void"), 116);
    }
}
