/*
 * Marks the strength tab as selected when it is tapped, restyling both tab titles and underlines,
 * records tab 1 in the fragment, then asks the navigation callback to show the Wi-Fi strength
 * fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class WifiStrengthTabClickListener implements View.OnClickListener {

    final WiFiStrengthFragment fragment;

    WifiStrengthTabClickListener(WiFiStrengthFragment fragment1) {
        this.fragment = fragment1;
    }

    /**
     * Declared before the static block, so its null initializer runs first and the value set by
     * initJoinPoint is kept.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    public void onClick(View view) {
        JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint2);
        // Taps during a scan are logged and then dropped, with no restyling and no screen switch.
        if (!AppGlobals.scanning) {
            fragment.signalTabTitle.setText(this.fragment.activity.getResources().getString(R.string.diagnostic_signal_tab_text));
            fragment.signalTabTitle.setTextColor(this.fragment.activity.getResources().getColor(R.color.tab_unselected));
            fragment.signalTabLine.setVisibility(View.GONE);
            fragment.strengthTabTitle.setText(this.fragment.activity.getResources().getString(R.string.diagnostic_strength_tab_text));
            fragment.strengthTabTitle.setTextColor(this.fragment.activity.getResources().getColor(R.color.tab_selected));
            fragment.strengthTabLine.setVisibility(View.VISIBLE);
            fragment.selectedTab = 1;
            // Tapping the tab while it is already selected still calls showFragment; the callback
            // decides what happens to the current screen.
            fragment.navigationCallback.showFragment(FragmentId.WIFISTRENGTHFRAGMENT);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("WiFiStrengthFragment.java", WifiStrengthTabClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.WiFiStrengthFragment$5", "android.view.View", "v", "", "void"), 405);
    }



}
