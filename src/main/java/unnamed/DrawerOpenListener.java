/*
 * Click handler that opens the fragment's navigation drawer from the start edge. Its join-point
 * description is built once, when the class loads. Each click wraps that description, this
 * listener and the clicked view into a JoinPoint and passes it to logMethodCall. Only then does it
 * open the drawer.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.Gravity;
import android.view.View;

class DrawerOpenListener implements View.OnClickListener {
    final GatewayWifiQrCodeFragment fragment;
    /**
     * This initializer appears before the static block, so it runs first and the block's
     * assignment is what remains.
     */
    private static JoinPoint.StaticPart clickTrace = null;

    DrawerOpenListener(GatewayWifiQrCodeFragment fragment1) {
        fragment = fragment1;
    }

    private static void initClickTrace() {
        Factory factory = new Factory("GatewayWifiQRCodeFragment.java", DrawerOpenListener.class);
        clickTrace = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment$1",
                        "android.view.View", "v", "", "void"),
                118
        );
    }

    static {
        initClickTrace();
    }

    @Override
    public void onClick(View view) {
        JoinPoint onClickJP = Factory.makeJP(clickTrace, this, this, view);
        AspectHelper.getAspect().logMethodCall(onClickJP);

        // drawerLayout is set only by the phone branch of onAttach, so this needs the fragment to
        // be attached to a PhoneMainActivity.
        fragment.drawerLayout.openDrawer(Gravity.START);
    }
}
