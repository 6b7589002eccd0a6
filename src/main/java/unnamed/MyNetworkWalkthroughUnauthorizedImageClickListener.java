/*
 * Handles a tap on the unauthorized link image on the third my-network walkthrough page. It logs
 * the click, clears and reloads the my-network walkthrough setting, clears AppGlobals.scanning and
 * asks the owner's navigator to show MYHOMENETWORKFRAGMENT rather than moving the pager.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class MyNetworkWalkthroughUnauthorizedImageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        JoinPoint joinpoint = Factory.makeJP(tracePoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinpoint);
        AppSettings.getInstance(owner.context).setMyNetworkWalkthrough(false);
        AppSettings.getInstance(owner.context).loadMyNetworkWalkthrough();
        AppGlobals.scanning = false;
        // The third page is the last of three, so there is no later pager item, and switching to
        // the fragment takes the place of paging.
        owner.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughUnauthorizedImageClickListener(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughUnauthorizedImageClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$5", "android.view.View", "v", "", "void"), 235);
    }
}
