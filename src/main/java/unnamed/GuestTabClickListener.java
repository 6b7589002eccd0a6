/*
 * Switches the tab strip to the guest tab. After logging the click through the aspect helper, it
 * marks the guest title selected with its underline, deselects the home and third tabs, stores
 * orientation 1 and lists the guest devices. Clicks are ignored until a DeviceRefreshTask has set
 * fragment.initialized, and again while a later refresh runs.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class GuestTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    GuestTabClickListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", GuestTabClickListener.class);
        // Built once per class; each click pairs it with the listener and the view to make the
        // join point passed to logMethodCall.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$3", "android.view.View", "v", "", "void"), 288);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp_);

        if (fragment.initialized) {
            fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
            fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
            fragment.homeTabLine.setVisibility(View.GONE);
            fragment.guestTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_guest_network));
            fragment.guestTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
            fragment.guestTabLine.setVisibility(View.VISIBLE);
            fragment.thirdTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_telvetor_network));
            fragment.thirdTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
            fragment.thirdTabLine.setVisibility(View.GONE);
            // Storing 1 makes the next DeviceRefreshTask redraw this same tab, unless it hides the
            // guest tab, in which case it resets the value to 0.
            AppGlobals.orientation = 1;
            fragment.showGuestDevices(fragment.rootView);
        }
    }
}
