package unnamed;

import android.view.View;

class QrCodeClickListener implements View.OnClickListener
{

    private static JoinPointSignature joinPoint = null;

    /**
     * The signature is built once at class load and shared by all instances.
     */
    private static void initJoinPoints()
    {
        JoinPointFactory factory = new JoinPointFactory("GatewayInfoFragment.java", QrCodeClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeSignature("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$2", "android.view.View", "v", "", "void"),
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
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this,
                view);

        // The aspect runs on every click, before the phone check.
        AspectManager.getAspect().around(thisJoinPoint);
        // Only phones open the QR code fragment; elsewhere the click has no further effect.
        if (AppGlobals.isPhone)
        {
            fragment.activitySwitcher.showFragment(FragmentType.GATEWAYWIFIQRCODEFRAGMENT);
        }
    }
}
