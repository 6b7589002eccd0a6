package unnamed;

import android.view.View;

/**
 * Image action on internet-block walkthrough page 1. It clears the saved walkthrough flag and
 * scanning, then sets the pager to page 1.
 */
class InternetBlockWalkthroughClick1
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        ciu joinpoint = JoinPointFactory.makeJoinPoint(tracePoint, this, this, view);
        ClickTraceAspect.getAspect().beforeClick(joinpoint);
        // The flag and scanning are cleared before the page change, so device-row clicks are
        // accepted again from here on.
        AppSettings.getInstance(owner.context).setInternetBlockWalkthrough(false);
        AppGlobals.scanning = false;
        owner.viewPager.setCurrentItem(1);
    }

    final InternetBlockWalkthroughAdapter owner;
    private static JoinPointSignature tracePoint = null;


    static 
    {
        initTrace();
    }

    InternetBlockWalkthroughClick1(InternetBlockWalkthroughAdapter internetblockwalkthroughadapter1)
    {
        owner = internetblockwalkthroughadapter1;
    }

    private static void initTrace()
    {
        JoinPointFactory joinpointfactory = new JoinPointFactory("InternetBlockWalkThroughAdapter.java", InternetBlockWalkthroughClick1.class);
        tracePoint = joinpointfactory.makeJoinPointSignature("method-execution", joinpointfactory.makeMethodSignature("1", "onClick", "com.telvetor.adapter.InternetBlockWalkThroughAdapter$1", "android.view.View", "v", "", "void"), 110);
    }
}
