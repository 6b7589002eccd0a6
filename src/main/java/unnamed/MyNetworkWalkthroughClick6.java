package unnamed;

import android.view.View;

/**
 * Text action on home network walkthrough page 2, with the same effect as the image action: it
 * clears the flag and scanning, then opens MYHOMENETWORKFRAGMENT.
 */
class MyNetworkWalkthroughClick6
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        ciu joinpoint = JoinPointFactory.makeJoinPoint(tracePoint, this, this, view);
        ClickTraceAspect.getAspect().beforeClick(joinpoint);
        // The flag is saved and reloaded, and scanning cleared, before the fragment is shown, so
        // device-row clicks work there.
        AppSettings.getInstance(owner.context).setMyNetworkWalkthrough(false);
        AppSettings.getInstance(owner.context).loadMyNetworkWalkthrough();
        AppGlobals.scanning = false;
        owner.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPointSignature tracePoint = null;


    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughClick6(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        JoinPointFactory joinpointfactory = new JoinPointFactory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughClick6.class);
        tracePoint = joinpointfactory.makeJoinPointSignature("method-execution", joinpointfactory.makeMethodSignature("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$6", "android.view.View", "v", "", "void"), 247);
    }
}
