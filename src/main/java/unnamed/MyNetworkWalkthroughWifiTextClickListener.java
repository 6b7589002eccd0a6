/*
 * Text counterpart of the wifi image listener, taking the same steps. It logs the click, clears
 * and reloads the my-network walkthrough setting and clears AppGlobals.scanning, then advances the
 * pager or opens MYHOMENETWORKFRAGMENT.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class MyNetworkWalkthroughWifiTextClickListener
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
        // For example, with getAddExtender() returning 2401 the pager holds pages 0 to 2 and moves
        // to 2; with any other value it holds only 0 and 1, so the fragment is shown instead.
        if(AppGlobals.featureInfo.getAddExtender() == 2401)
            owner.viewPager.setCurrentItem(2);
        else
            owner.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughWifiTextClickListener(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughWifiTextClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$4", "android.view.View", "v", "", "void"), 203);
    }
}
