package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * Drawer toggle for the phone toolbar. drawerLayout is non-null only when the fragment attached on
 * a phone.
 */
class OpenDrawerClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    private static JoinPointSignature joinPoint = null;

    OpenDrawerClickListener(SettingsFragment settingsFragment1) {
        this.settingsFragment = settingsFragment1;
    }

    /**
     * The aspect hook runs first, then the drawer call with Gravity.START.
     */
    public void onClick(View view) {
        JoinPoint joinPoint2 = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        Aspect.getAspect().after(joinPoint2);
        // 打开 drawer
        settingsFragment.drawerLayout.e(Gravity.START);
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("SettingsFragment.java", OpenDrawerClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeSignature("1", "onClick", "com.telvetor.fragment.SettingsFragment$2", "android.view.View", "v", "", "void"), 116);
    }
}
