/*
 * Navigation click listener for the wait page's toolbar, whose icon setupToolbar makes
 * transparent. A click is only logged as a join point through AspectHelper; it neither navigates
 * nor stops the polling timers, so the user stays on the wait page until a status poll or the
 * timeout moves on.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class AddExtenderWaitClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSite = null;

    final AddExtenderWaitFragment fragment; // inner class to outer class

    static {
        initJoinPoints();
    }

    AddExtenderWaitClickListener(AddExtenderWaitFragment frag) {
        fragment = frag;
    }

    // Registers the traced join point of onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderWaitFragment.java", AddExtenderWaitClickListener.class);
        onClickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderWaitFragment$1", "android.view.View", "v", "",
                "void"), 128);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickSite, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
    }
}
