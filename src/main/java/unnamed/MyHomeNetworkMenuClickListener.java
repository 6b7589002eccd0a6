/*
 * Handles toolbar menu items by their exact title. Refresh starts a DeviceRefreshTask with the
 * progress overlay, and Info asks the host for the gateway info screen. Both are ignored while
 * AppGlobals.scanning is set, which DeviceRefreshTask holds from onPreExecute until the end of
 * onPostResult.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class MyHomeNetworkMenuClickListener implements Toolbar.OnMenuItemClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    MyHomeNetworkMenuClickListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", MyHomeNetworkMenuClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.MyHomeNetworkFragment$12", "android.view.MenuItem", "item", "", "boolean"), 1505);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, item);
        AspectHelper.getAspect().logMethodCall(jp_);

        if (!AppGlobals.scanning) {
            // Titles are compared with equals, so a title differing only in case matches neither
            // item.
            if (item.getTitle().equals("Refresh")) {
                fragment.deviceRefreshTask = new DeviceRefreshTask(fragment, true, false, fragment.profileStore);
                fragment.deviceRefreshTask.execute();
            } else if (item.getTitle().equals("Info")) {
                fragment.hostCallbacks.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
            }
        }

        // Returns false for every item, including the two that are handled.
        return false;
    }
}
