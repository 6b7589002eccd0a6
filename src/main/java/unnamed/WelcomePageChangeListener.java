/*
 * Updates the welcome screen's start button as the pager changes page. Pages 0 and 1 set the
 * button label to the underlined "next" or "start" string and show the button; any other page
 * hides the button. The splash description is hidden on every page. Like the click listener, each
 * selection is first logged as an AspectJ join point built from a static part created once.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.WelcomeActivity;

public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;
    private static JoinPoint.StaticPart executionPointcut;
    static {
        initPointcuts();
    }

    public WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("WelcomeActivity.java", WelcomePageChangeListener.class);
        // The static part describes WelcomeActivity$3.onPageSelected with one int parameter, which
        // the join point below fills in.
        executionPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPageSelected", "com.telvetor.oneconnect.WelcomeActivity$3",
                        "int", "position", "", "void"), 172);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Conversions.intObject boxes the position so that it can be passed as the join point's
        // argument.
        JoinPoint joinPoint = Factory.makeJP(executionPointcut, this, this, Conversions.intObject(position));
        AspectHelper.getAspect().logMethodCall(joinPoint);

        switch (position) {
            case 0:
                // The label is stored on the activity first and then read back, so the span and
                // the displayed text both use this new label.
                WelcomeActivity.setStartLabel(activity, new SpannableString(activity.getResources().getString(R.string.button_text_next)));
                // The underline covers the whole label, from 0 to its length, with no span flags.
                WelcomeActivity.getStartLabel(activity).setSpan(new UnderlineSpan(), 0, WelcomeActivity.getStartLabel(activity).length(), 0);
                WelcomeActivity.getStartText(activity).setText(WelcomeActivity.getStartLabel(activity));
                WelcomeActivity.getStartRipple(activity).setVisibility(View.VISIBLE);
                WelcomeActivity.getSplashDescription(activity).setVisibility(View.GONE);
                break;
            case 1: {
                WelcomeActivity.setStartLabel(activity, new SpannableString(activity.getResources().getString(R.string.button_text_start)));
                WelcomeActivity.getStartLabel(activity).setSpan(new UnderlineSpan(), 0, WelcomeActivity.getStartLabel(activity).length(), 0);
                WelcomeActivity.getStartText(activity).setText(WelcomeActivity.getStartLabel(activity));
                WelcomeActivity.getStartRipple(activity).setVisibility(View.VISIBLE);
                WelcomeActivity.getSplashDescription(activity).setVisibility(View.GONE);
                break;
            }
            default:
                // Any position other than 0 or 1 hides the start button as well as the
                // description.
                WelcomeActivity.getStartRipple(activity).setVisibility(View.GONE);
                WelcomeActivity.getSplashDescription(activity).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
