/*
 * Handles the ripple on DiagnosticFragment's start button as a toggle keyed on the button's label.
 * The start label switches to stop, shows and blanks the RSSI area and calls startPolling. The
 * stop label switches back to start, hides the area and calls animatePointer. Each completion is
 * logged as a join point first.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;

class StartStopRippleListener implements RippleView.OnRippleCompleteListener
{
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints()
    {
        Factory factory = new Factory("DiagnosticFragment.java",
                StartStopRippleListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onComplete", "com.telvetor.fragment.DiagnosticFragment$3", "com.andexert.library.RippleView", "rippleView", "", "void"),
                214);
    }

    static
    {
        initJoinPoints();
    }

    final DiagnosticFragment fragment;

    StartStopRippleListener(DiagnosticFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(RippleView rippleView)
    {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this,
                rippleView);

        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        // The state lives in the button text, compared against the string resources; a label that
        // matches neither resource does nothing.
        if (fragment.startButton.getText().equals(fragment.activity.getResources().getString(R.string.button_text_start)))
        {
            fragment.startButton.setText(fragment.activity.getResources().getString(R.string.button_text_stop));
            fragment.rssiLayout.setVisibility(View.VISIBLE);
            fragment.rssiValue.setText(String.valueOf(""));
            fragment.startPolling();
        }
        else if (fragment.startButton.getText().equals(fragment.activity.getResources().getString(R.string.button_text_stop)))
        {
            fragment.startButton.setText(fragment.activity.getResources().getString(R.string.button_text_start));
            fragment.rssiLayout.setVisibility(View.GONE);
            fragment.animatePointer();
        }
    }

}
