/*
 * Handles toolbar menu clicks on the gateway info screen by matching item titles: "Reboot" opens
 * the fragment's reboot dialog, and "Edit" switches to the gateway setting fragment on phones.
 * Each call is logged as a join point before the title is checked.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Menu callback for the gateway info screen; both actions are ignored while AppGlobals.scanning is
 * set.
 */
class GatewayMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    private static JoinPoint.StaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    GatewayMenuItemClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        Factory maker = new Factory("GatewayInfoFragment.java", GatewayMenuItemClickListener.class);
        pointcut = maker.makeSJP("method-execution", maker.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.GatewayInfoFragment$7", "android.view.MenuItem", "item", "", "boolean"), 358);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        JoinPoint thisJoinPoint = Factory.makeJP(pointcut, this, this, item);
        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        if (!AppGlobals.scanning) {
            // Matching uses the exact, case-sensitive title text, so a title with any other text
            // matches neither branch.
            if (item.getTitle().equals("Reboot")) {
                this.fragment.showRebootDialog();
            } else if (item.getTitle().equals("Edit") && AppGlobals.isPhone) {
                // Reached only for Edit on a phone; on other devices Edit does nothing.
                this.fragment.activitySwitcher.showFragment(FragmentId.GATEWAYSETTINGFRAGMENT);
            }
        }
        // Returns false in every case, so the click is reported as not handled.
        return false;
    }
}
