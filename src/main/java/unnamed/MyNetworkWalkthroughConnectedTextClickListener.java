/*
 * Text counterpart of the connected-number image listener, taking the same steps: it logs the
 * click, clears and reloads the my-network walkthrough setting, clears AppGlobals.scanning and
 * moves the owner's pager to item 1.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class MyNetworkWalkthroughConnectedTextClickListener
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
        // Item 1 exists in both page sets the adapter can choose, so this move is valid with
        // either two or three pages.
        owner.viewPager.setCurrentItem(1);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughConnectedTextClickListener(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughConnectedTextClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$2", "android.view.View", "v", "", "void"), 156);
    }
}
