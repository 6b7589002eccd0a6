package unnamed;

import android.view.MenuItem;

class MenuItemClickListener2 implements adw {
    private static civ staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    MenuItemClickListener2(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        cjf factory = new cjf("MyHomeNetworkFragment.java", MenuItemClickListener2.class);
        staticPart = factory.a("method-execution", factory.a("1", "onMenuItemClick", "com.telvetor.fragment.MyHomeNetworkFragment$12", "android.view.MenuItem", "item", "", "boolean"), 1505);
    }

    @Override
    public boolean a(MenuItem item) {
        ciu jp_ = cjf.a(staticPart, this, this, item);
        Aspect.getAspect().advise(jp_);

        // Menu actions are ignored while a refresh runs; DeviceRefreshTask sets scanning in
        // onPreExecute and clears it at the end of onPostResult.
        if (!AppConfig.scanning) {
            // Matching is by exact title text, so renamed or translated menu titles reach neither
            // branch.
            if (item.getTitle().equals("Refresh")) {
                fragment.deviceRefreshTask = new DeviceRefreshTask(fragment, true, false, fragment.profileStore);
                fragment.deviceRefreshTask.execute();
            } else if (item.getTitle().equals("Info")) {
                fragment.hostCallbacks.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
            }
        }

        // Always returns false.
        return false;
    }
}
