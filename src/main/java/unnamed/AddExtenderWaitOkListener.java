package unnamed;

import android.view.View;

/**
 * OK button of the disconnect dialog. It traces the click, closes the dialog and returns to the
 * device list.
 */
class AddExtenderWaitOkListener implements View.OnClickListener {

    private static JoinPointSite onClickSite = null;

    final AddExtenderWaitFragment fragment; // inner class to outer class

    static {
        initJoinPoints();
    }

    AddExtenderWaitOkListener(AddExtenderWaitFragment frag){
        fragment = frag;
    }

    // Registers the traced join point of onClick
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("AddExtenderWaitFragment.java", AddExtenderWaitOkListener.class);
        onClickSite = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderWaitFragment$5", "android.view.View", "v", "",
                "void"), 363);
    }

    @Override
    public void onClick(View v){
        JoinPointInstance joinPoint = JoinPointFactory.makeJoinPointWithArg(onClickSite, this, this, v);
        TraceAspect.aspectOf().traceClick(joinPoint);
        // dialog is read at click time. showDisconnectDialog assigns it before showing the dialog,
        // so it is set by the time of any click.
        fragment.dialog.dismiss();
        fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
