/*
 * Handles a tap on the diagnostic screen's signal tab. Each click builds a join point from a
 * descriptor made once at class load. While no gateway search is running, it styles the signal tab
 * as selected and the strength tab as unselected, then records selectedTab 0 before navigating.
 * StrengthTabClickListener does the mirror image, so the two always leave exactly one tab styled
 * as selected.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * Selects the signal tab and shows DIAGNOSTICFRAGMENT. Each click is reported to AspectHelper
 * first.
 */
class SignalTabClickListener implements View.OnClickListener {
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
                SignalTabClickListener.class);
        // Describes a method-execution join point for an onClick(View v); the trailing integer is
        // passed to makeSJP as given.
        clickPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick",
                "com.telvetor.fragment.DiagnosticFragment$1", "android.view.View",
                "v", "", "void"), 175);
    }

    /**
     * The fragment's tab views and navigator must be set, in onCreateView and onAttach, before any
     * click arrives.
     */
    final DiagnosticFragment fragment;

    SignalTabClickListener(DiagnosticFragment param) {
        fragment = param;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        // AppGlobals.scanning is set while a GatewaySearchTask runs and is reset by its
        // handleResult or by SearchCountdownTimer.onFinish; taps during that time do nothing.
        if (!AppGlobals.scanning) { //only do something when searching is not in progress
            fragment.signalTabTitle.setText(fragment.activity.getResources().getString(R.string.diagnostic_signal_tab_text));
            fragment.signalTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
            fragment.signalTabLine.setVisibility(View.VISIBLE);

            fragment.strengthTabTitle.setText(fragment.activity.getResources().getString(R.string.diagnostic_strength_tab_text));
            fragment.strengthTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
            fragment.strengthTabLine.setVisibility(View.GONE);
            // 0 marks the signal tab; StrengthTabClickListener writes 1.
            fragment.selectedTab = 0;
            fragment.navigator.showFragment(FragmentId.DIAGNOSTICFRAGMENT);
        }

    }
}
