/*
 * OK button of the no-internet dialog. It logs the click, clears the fragment's alertPending flag
 * and dismisses the dialog. It then restarts polling, WAN first and then devices.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class NoInternetOkListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    NoInternetOkListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", NoInternetOkListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$7", "android.view.View", "v", "", "void"), 1181);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp_);

        // The flag is cleared before the dialog closes and before either polling call runs.
        fragment.alertPending = false;
        fragment.noInternetDialog.dismiss();
        fragment.startWanPolling();
        fragment.startDevicePolling();
    }
}
