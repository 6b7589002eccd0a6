/*
 * Switches the tab strip to the third tab and lists the L2 devices. After logging the click
 * through the aspect helper, it deselects the home and guest titles, marks the third title
 * selected with its underline and stores orientation 2. Clicks are ignored until
 * fragment.initialized is set by a finished DeviceRefreshTask.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class L2TabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    L2TabClickListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", L2TabClickListener.class);
        // The join point static part is built once per class; each click combines it with the
        // listener and the view for logging.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$4", "android.view.View", "v", "", "void"), 312);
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
            fragment.guestTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
            fragment.guestTabLine.setVisibility(View.GONE);
            fragment.thirdTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_telvetor_network));
            fragment.thirdTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
            fragment.thirdTabLine.setVisibility(View.VISIBLE);
            // Storing 2 makes the next DeviceRefreshTask redraw this tab, unless that refresh
            // finds no L2 devices and resets the value to 0.
            AppGlobals.orientation = 2;
            fragment.showL2Devices(fragment.rootView);
        }
    }
}
