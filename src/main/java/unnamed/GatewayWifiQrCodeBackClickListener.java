/*
 * Toolbar navigation handler that takes the user from the QR code screen to the gateway
 * information screen. Its static join-point description is created once, when the class loads.
 * Each click first logs a JoinPoint built from that description. It then asks the fragment's
 * navigator to show the same screen that onBackPressed shows.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class GatewayWifiQrCodeBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickTrace;

    static {
        initClickTrace();
    }

    final GatewayWifiQrCodeFragment fragment;

    private static void initClickTrace(){
        Factory factory = new Factory("GatewayWifiQRCodeFragment.java", GatewayWifiQrCodeBackClickListener.class);
        clickTrace = factory.makeSJP("method-execution", factory.
                makeMethodSig("1", "onClick",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment$4",
                        "android.view.View", "v", "", "void"), 321);
    }

    /**
     * The fragment reference is needed so that each click reaches the navigator that onAttach took
     * from the host activity.
     */
    GatewayWifiQrCodeBackClickListener(GatewayWifiQrCodeFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        JoinPoint onClickJPO = Factory.makeJP(clickTrace, this, this, v);
        AspectHelper.getAspect().logMethodCall(onClickJPO);

        fragment.navigator.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
    }
}
