/*
 * Handles OK in the disconnect dialog built by AddExtenderConnectFragment.showDisconnectDialog.
 * After logging the click through AspectHelper, it dismisses the fragment's current dialog and
 * shows the device list. It relies on the dialog field still referring to the dialog whose OK view
 * was tapped; showDisconnectDialog keeps this true by replacing the field only after dismissing
 * the old dialog.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class DisconnectDialogOkListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final AddExtenderConnectFragment fragment;

    DisconnectDialogOkListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("AddExtenderConnectFragment.java", DisconnectDialogOkListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderConnectFragment$4", "android.view.View", "v", "", "void"), 211);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        fragment.dialog.dismiss();
        fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
