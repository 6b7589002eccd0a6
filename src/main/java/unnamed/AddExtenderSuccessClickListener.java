package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

/**
 * Click listener for the success fragment. It only records the click through AspectHelper and
 * triggers no navigation or other action.
 */
class AddExtenderSuccessClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSite = null;

    final AddExtenderSuccessFragment fragment; // inner class to outer class

    static {
        // Runs once at class load, so onClickSite is set before any onClick builds a join point
        // from it.
        initJoinPoints();
    }

    AddExtenderSuccessClickListener(AddExtenderSuccessFragment frag) {
        fragment = frag;
    }

    // Registers the traced join point of onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderSuccessFragment.java", AddExtenderSuccessClickListener.class);
        onClickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderSuccessFragment$2", "android.view.View", "v", "",
                "void"), 97);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickSite, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
    }
}
