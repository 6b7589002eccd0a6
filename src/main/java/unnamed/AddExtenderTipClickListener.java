package unnamed;

import android.view.View;

/**
 * Navigation click listener for the tip toolbar. It only records the click through TraceAspect, so
 * the navigation icon does nothing else.
 */
class AddExtenderTipClickListener implements View.OnClickListener {

    private static JoinPointSite onClickSite = null;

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
        JoinPointFactory factory = new JoinPointFactory("AddExtenderTipFragment.java", AddExtenderTipClickListener.class);
        onClickSite = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderTipFragment$1", "android.view.View", "v", "",
                "void"), 71);
    }

    @Override
    public void onClick(View v){
        JoinPointInstance joinPoint = JoinPointFactory.makeJoinPointWithArg(onClickSite, this, this, v);
        TraceAspect.aspectOf().traceClick(joinPoint);
    }
}
