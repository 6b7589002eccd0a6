/*
 * Toolbar navigation handler that updateNavigation installs when AppGlobals.isPhone is false,
 * alongside a transparent icon. A click only builds a JoinPoint from the description prepared at
 * class load and passes it to logMethodCall. It keeps the fragment reference but does no
 * navigation.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickTrace;

    static {
        initClickTrace();
    }

    final GatewayWifiQrCodeFragment fragment;

    private static void initClickTrace(){
        Factory factory = new Factory("GatewayWifiQRCodeFragment.java", NoOpClickListener.class);
        clickTrace = factory.makeSJP("method-execution", factory.
                makeMethodSig("1", "onClick",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment$5",
                        "android.view.View", "v", "", "void"), 330);
    }

    NoOpClickListener(GatewayWifiQrCodeFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        JoinPoint onClickJPO = Factory.makeJP(clickTrace, this, this, v);
        AspectHelper.getAspect().logMethodCall(onClickJPO);
    }
}
