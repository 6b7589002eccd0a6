/*
 * Handles taps on the see-tip text of AddExtenderConnectFragment. It logs the click through
 * AspectHelper, using a static part built at class load, then posts OpenTipFragmentRunnable to the
 * UI thread, which opens the tip screen. Unlike the back arrow, it does not check
 * AppGlobals.scanning.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class SeeTipClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final AddExtenderConnectFragment fragment;

    SeeTipClickListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("AddExtenderConnectFragment.java", SeeTipClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderConnectFragment$1", "android.view.View", "v", "", "void"), 92);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        fragment.activity.runOnUiThread(new OpenTipFragmentRunnable(this));
    }
}
