package unnamed;

import android.view.View;

/**
 * OK button of the disconnect dialog: closes the dialog and goes to the device list.
 */
class DisconnectDialogOkListener implements View.OnClickListener {
    private static JoinPointSignature onClickJoinPoint = null;

    final AddExtenderConnectFragment fragment;

    DisconnectDialogOkListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("AddExtenderConnectFragment.java", DisconnectDialogOkListener.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderConnectFragment$4", "android.view.View", "v", "", "void"), 211);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, view);
        AspectManager.getAspect().after(joinPoint);
        // showDisconnectDialog assigns fragment.dialog before showing it, so by the time OK can be
        // tapped this is the dialog holding the button.
        fragment.dialog.dismiss();
        fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
