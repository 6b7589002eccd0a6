package unnamed;

import android.view.View;

/**
 * Opens the product tour screen through the activity's ProfileEditCallback.
 */
class ProductTourClickListener3 implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    /**
     * The "= null" is harmless only because it sits above the static block. Moving the block above
     * it would reset the signature.
     */
    private static JoinPointSignature joinPoint = null;

    ProductTourClickListener3(SettingsFragment settingsFragment1) {
        this.settingsFragment = settingsFragment1;
    }

    /**
     * The aspect hook runs before navigating.
     */
    public void onClick(View view) {
        JoinPoint joinPoint2 = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        Aspect.getAspect().after(joinPoint2);
        // 进入产品之旅 fragment
        settingsFragment.navigationCallback.showFragment(FragmentId.PRODUCTTOURFRAGMENT);
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("SettingsFragment.java", ProductTourClickListener3.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeSignature("1", "onClick", "com.telvetor.fragment.SettingsFragment$1", "android.view.View", "v", "", "void"), 86);
    }
}
