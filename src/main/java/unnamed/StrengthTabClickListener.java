/*
 * Handles a tap on the diagnostic screen's strength tab, mirroring SignalTabClickListener. Each
 * click builds a join point from a descriptor made once at class load. While AppGlobals.scanning
 * is false, it styles the strength tab as selected and the signal tab as unselected, then sets
 * selectedTab to 1 before navigating.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * Selects the strength tab and shows WIFISTRENGTHFRAGMENT. Each click is reported to
 * AspectHelper first.
 */
class StrengthTabClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads; each click pairs it with this listener and the clicked
     * view.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory jpFactory = new Factory(
                "DiagnosticFragment.java",
                StrengthTabClickListener.class);
        // Describes a method-execution join point for an onClick(View v); the trailing integer is
        // passed to makeSJP as given.
        clickPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick",
                "com.telvetor.fragment.DiagnosticFragment$2", "android.view.View",
                "v", "", "void"), 191);
    }

    /**
     * The fragment's tab views and navigator must be set, in onCreateView and onAttach, before any
     * click arrives.
     */
    final DiagnosticFragment fragment;

    StrengthTabClickListener(DiagnosticFragment param) {
        fragment = param;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        // Taps are ignored while a gateway search has AppGlobals.scanning set.
        if (!AppGlobals.scanning) {
            fragment.signalTabTitle.setText(fragment.activity.getResources().getString(R.string.diagnostic_signal_tab_text));
            fragment.signalTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
            fragment.signalTabLine.setVisibility(View.GONE);

            fragment.strengthTabTitle.setText(fragment.activity.getResources().getString(R.string.diagnostic_strength_tab_text));
            fragment.strengthTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
            fragment.strengthTabLine.setVisibility(View.VISIBLE);
            // 1 marks the strength tab; SignalTabClickListener writes 0.
            fragment.selectedTab = 1;
            fragment.navigator.showFragment(FragmentId.WIFISTRENGTHFRAGMENT);
        }

    }
}
