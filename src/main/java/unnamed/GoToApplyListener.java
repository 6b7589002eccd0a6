/*
 * Confirm button of the apply dialog. It dismisses the dialog and records the devices in the same
 * way as the cancel button, then asks the host to show the add-device screen.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class GoToApplyListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    GoToApplyListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", GoToApplyListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$9", "android.view.View", "v", "", "void"), 1452);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp_);

        fragment.applyDialog.dismiss();
        // Cleared so a later refresh can show the dialog again when it selects devices.
        AppGlobals.isNetworkAvailable = false;
        if (AppGlobals.featureInfo.getNewDeviceChecked() == 2201) {
            new SetNewDeviceCheckedTask(fragment).execute();
        } else {
            fragment.saveUnauthorizedDevices();
        }
        // Navigation is requested only after the record step has been started, in both branches.
        fragment.hostCallbacks.showFragment(FragmentId.ADDDEVICEFRAGMENT);
    }
}
