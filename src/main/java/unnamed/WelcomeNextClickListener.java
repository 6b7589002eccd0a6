/*
 * Handles the welcome screen's ripple button. On page 0 it moves the pager to page 1, on page 1 it
 * calls proceedToMain, and on any other page it does nothing. Each call first builds an AspectJ
 * join point from a static part created once in the static initializer, and passes it to the
 * logging aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.andexert.library.RippleView;
import com.telvetor.oneconnect.WelcomeActivity;

public class WelcomeNextClickListener implements RippleView.OnRippleCompleteListener {
    final WelcomeActivity activity;
    private static JoinPoint.StaticPart executionPointcut;
    static {
        initPointcuts();
    }

    public WelcomeNextClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    private static void initPointcuts() {
        // The static part describes the WelcomeActivity$2.onComplete method, so logged calls
        // report that signature.
        Factory factory = new Factory("WelcomeActivity.java", WelcomeNextClickListener.class);
        executionPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onComplete", "com.telvetor.oneconnect.WelcomeActivity$2",
                        "com.andexert.library.RippleView", "rippleView", "", "void"), 143);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Built before the page switch so that the call is logged even when nothing else happens.
        JoinPoint joinPoint = Factory.makeJP(executionPointcut, this, this, rippleView);
        AspectHelper.getAspect().logMethodCall(joinPoint);

        switch (WelcomeActivity.getViewPager(activity).getCurrentItem()) {
            case 0:
                WelcomeActivity.getViewPager(activity).setCurrentItem(1);
                break;
            case 1:
                activity.proceedToMain();
                break;
            default:
                break;
        }
    }
}
