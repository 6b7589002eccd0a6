package unnamed;

import android.view.View;

/**
 * Navigation click listener for the wait toolbar. It only records the click, so the navigation
 * icon has no other effect on this page.
 */
class AddExtenderWaitClickListener implements View.OnClickListener {

    private static JoinPointSite onClickSite = null;

    final AddExtenderWaitFragment fragment; // inner class to outer class

    static {
        // Registers onClickSite at class load, before the first click uses it.
        initJoinPoints();
    }

    AddExtenderWaitClickListener(AddExtenderWaitFragment frag) {
        fragment = frag;
    }

    // Registers the traced join point of onClick
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("AddExtenderWaitFragment.java", AddExtenderWaitClickListener.class);
        onClickSite = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderWaitFragment$1", "android.view.View", "v", "",
                "void"), 128);
    }

    @Override
    public void onClick(View v) {
        JoinPointInstance joinPoint = JoinPointFactory.makeJoinPointWithArg(onClickSite, this, this, v);
        TraceAspect.aspectOf().traceClick(joinPoint);
    }
}
