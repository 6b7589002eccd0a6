package unnamed;

import android.view.View;

/**
 * Image action on home network walkthrough page 0. It clears the saved walkthrough flag and
 * scanning, then moves to page 1.
 */
class MyNetworkWalkthroughClick1
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        ciu joinpoint = JoinPointFactory.makeJoinPoint(tracePoint, this, this, view);
        ClickTraceAspect.getAspect().beforeClick(joinpoint);
        // The flag is saved as false and then loaded back before scanning is cleared and the pager
        // moves.
        AppSettings.getInstance(owner.context).setMyNetworkWalkthrough(false);
        AppSettings.getInstance(owner.context).loadMyNetworkWalkthrough();
        AppGlobals.scanning = false;
        owner.viewPager.setCurrentItem(1);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPointSignature tracePoint = null;


    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughClick1(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        JoinPointFactory joinpointfactory = new JoinPointFactory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughClick1.class);
        tracePoint = joinpointfactory.makeJoinPointSignature("method-execution", joinpointfactory.makeMethodSignature("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$1", "android.view.View", "v", "", "void"), 143);
    }
}
