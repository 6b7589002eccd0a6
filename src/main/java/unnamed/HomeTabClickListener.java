/*
 * Selects the home tab and lists the normal devices, after logging the click through the aspect
 * helper. It acts only while fragment.initialized is true, which DeviceRefreshTask clears at the
 * start of each run and sets at its end. How the strip is styled depends on whether any other tab
 * is visible, but both cases store orientation 0 and call showNormalDevices with the root view.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class HomeTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    HomeTabClickListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", HomeTabClickListener.class);
        // The static part describing this onClick is made once per class; each click wraps it with
        // the listener and the view before logging.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$2", "android.view.View", "v", "", "void"), 256);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp_);

        if (fragment.initialized) {
            // When neither the guest tab nor the third tab is visible, only the home title is
            // restyled, drawn unselected and without an underline; the other titles are left as
            // they are.
            if (fragment.guestTabLayout.getVisibility() == View.GONE && fragment.thirdTabLayout.getVisibility() == View.GONE) {
                fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
                fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.homeTabLine.setVisibility(View.GONE);
                AppGlobals.orientation = 0;
                fragment.showNormalDevices(fragment.rootView);
            } else {
                // With at least one other tab visible, home is marked selected with its underline
                // and both other titles are set unselected, matching case 0 of
                // DeviceRefreshTask.onPostResult.
                fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
                fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
                fragment.homeTabLine.setVisibility(View.VISIBLE);
                fragment.guestTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_guest_network));
                fragment.guestTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.guestTabLine.setVisibility(View.GONE);
                fragment.thirdTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_telvetor_network));
                fragment.thirdTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.thirdTabLine.setVisibility(View.GONE);
                AppGlobals.orientation = 0;
                fragment.showNormalDevices(fragment.rootView);
            }
        }
    }
}
