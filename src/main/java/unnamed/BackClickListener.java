package unnamed;

import android.view.View;

/**
 * Toolbar back arrow. It follows the same rule as onBackPressed.
 */
class BackClickListener implements View.OnClickListener {
    private static JoinPointSignature onClickJoinPoint = null;
    final AddExtenderConnectFragment fragment;

    BackClickListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("AddExtenderConnectFragment.java", BackClickListener.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderConnectFragment$3", "android.view.View", "v", "", "void"), 122);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, view);
        AspectManager.getAspect().after(joinPoint);
        // Ignored while AppGlobals.scanning is true, so back cannot leave during a scan or an SSID
        // task.
        if (!AppGlobals.scanning) {
            fragment.navigator.showFragment(FragmentId.ADDEXTENDERFRAGMENT);
        }
    }
}
