/*
 * Handles a tap on the connected-number link image on the first my-network walkthrough page. After
 * logging the click through the shared aspect, it clears the my-network walkthrough setting,
 * reloads it through AppSettings, clears AppGlobals.scanning and moves the owner's pager to item
 * 1.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class MyNetworkWalkthroughConnectedImageClickListener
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
        owner.viewPager.setCurrentItem(1);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    /**
     * Runs after the tracePoint initializer above, because static initializers run in textual
     * order, so the null default cannot replace the built static part.
     */
    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughConnectedImageClickListener(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughConnectedImageClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$1", "android.view.View", "v", "", "void"), 143);
    }
}
