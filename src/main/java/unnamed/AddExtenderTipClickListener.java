package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

/**
 * Navigation click listener for the tip toolbar. It only records the click through AspectHelper, so
 * the navigation icon does nothing else.
 */
class AddExtenderTipClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSite = null;

    final AddExtenderTipFragment fragment; // inner class to outer class

    static {
        // Registers onClickSite at class load, before the first click can use it.
        initJoinPoints();
    }

    AddExtenderTipClickListener(AddExtenderTipFragment frag){
        fragment = frag;
    }

    // Registers the traced join point of onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderTipFragment.java", AddExtenderTipClickListener.class);
        onClickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderTipFragment$1", "android.view.View", "v", "",
                "void"), 71);
    }

    @Override
    public void onClick(View v){
        JoinPoint joinPoint = Factory.makeJP(onClickSite, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
    }
}
