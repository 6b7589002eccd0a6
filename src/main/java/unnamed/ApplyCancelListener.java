/*
 * Closes the apply dialog without leaving the screen. The click is first logged through the aspect
 * helper. AppGlobals.isNetworkAvailable is then cleared, and the selected devices are recorded in
 * one of two ways depending on the feature setting.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ApplyCancelListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    ApplyCancelListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", ApplyCancelListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$8", "android.view.View", "v", "", "void"), 1439);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp_);

        fragment.applyDialog.dismiss();
        // A later DeviceRefreshTask shows the dialog only while this flag is false, so clearing it
        // lets the dialog appear again on the next refresh that selects devices.
        AppGlobals.isNetworkAvailable = false;
        // A value of 2201 records through SetNewDeviceCheckedTask; any other value goes through
        // saveUnauthorizedDevices. These are the same two branches DeviceRefreshTask.onPostResult
        // uses to fill selectedDevices.
        if (AppGlobals.featureInfo.getNewDeviceChecked() == 2201) {
            new SetNewDeviceCheckedTask(fragment).execute();
        } else {
            fragment.saveUnauthorizedDevices();
        }
    }
}
