package unnamed;

import android.view.View;

/**
 * Click listener for the success fragment. It only records the click through TraceAspect and
 * triggers no navigation or other action.
 */
class AddExtenderSuccessClickListener implements View.OnClickListener {

    private static JoinPointSite onClickSite = null;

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
        JoinPointFactory factory = new JoinPointFactory("AddExtenderSuccessFragment.java", AddExtenderSuccessClickListener.class);
        onClickSite = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderSuccessFragment$2", "android.view.View", "v", "",
                "void"), 97);
    }

    @Override
    public void onClick(View v) {
        JoinPointInstance joinPoint = JoinPointFactory.makeJoinPointWithArg(onClickSite, this, this, v);
        TraceAspect.aspectOf().traceClick(joinPoint);
    }
}
