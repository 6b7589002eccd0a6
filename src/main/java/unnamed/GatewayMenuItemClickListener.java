package unnamed;

import android.view.MenuItem;

/**
 * Menu callback for the gateway info screen; both actions are ignored while AppConfig.scanning is
 * set.
 */
class GatewayMenuItemClickListener implements MenuItemClickCallback {
    private static JoinPointStaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    GatewayMenuItemClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        JoinPointFactory maker = new JoinPointFactory("GatewayInfoFragment.java", GatewayMenuItemClickListener.class);
        pointcut = maker.makeStaticPart("method-execution", maker.makeSig("1", "onMenuItemClick", "com.telvetor.fragment.GatewayInfoFragment$7", "android.view.MenuItem", "item", "", "boolean"), 358);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(pointcut, this, this, item);
        TraceAspect.aspectOf().traceExecution(thisJoinPoint);
        if (!AppConfig.scanning) {
            // Titles are matched as exact text, so a renamed or translated title matches neither
            // branch.
            if (item.getTitle().equals("Reboot")) {
                this.fragment.showRebootDialog();
            } else if (item.getTitle().equals("Edit") && AppConfig.isPhone) {
                this.fragment.activitySwitcher.switchFragment(FragmentId.GATEWAYSETTINGFRAGMENT);
            }
        }
        // Returns false for every item, handled or not.
        return false;
    }
}
