/*
 * Click listener for the gateway screen's QR code row. It logs the click as a join point and, on
 * phones, asks the host to show the Wi-Fi QR code fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class QrCodeClickListener implements View.OnClickListener
{

    /**
     * Built once when the class loads, then combined with the clicked view on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints()
    {
        Factory factory = new Factory("GatewayInfoFragment.java", QrCodeClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$2", "android.view.View", "v", "", "void"),
                232);
    }

    static
    {
        initJoinPoints();
    }

    final GatewayInfoFragment fragment;

    QrCodeClickListener(GatewayInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this,
                view);

        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        // On devices other than phones, the click is only logged.
        if (AppGlobals.isPhone)
        {
            fragment.activitySwitcher.showFragment(FragmentId.GATEWAYWIFIQRCODEFRAGMENT);
        }
    }
}
