/*
 * Handles a tap on the walkthrough's unauthorized text: it reports the click to the trace aspect,
 * turns the my-network walkthrough setting off and reloads it, clears the global scanning flag,
 * and shows the home network screen. The trace join point's static part is built once, when the
 * class initializes, so it is ready before any click.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class MyNetworkWalkthroughUnauthorizedTextClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // tracePoint is already set here, because the static block runs before any instance
        // exists.
        JoinPoint joinpoint = Factory.makeJP(tracePoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinpoint);
        // The setting is written before it is loaded back, so the load sees false.
        AppSettings.getInstance(owner.context).setMyNetworkWalkthrough(false);
        AppSettings.getInstance(owner.context).loadMyNetworkWalkthrough();
        AppGlobals.scanning = false;
        owner.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    final MyNetworkWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    MyNetworkWalkthroughUnauthorizedTextClickListener(MyNetworkWalkthroughAdapter mynetworkwalkthroughadapter1)
    {
        owner = mynetworkwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("MyNetworkWalkThroughAdapter.java", MyNetworkWalkthroughUnauthorizedTextClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.MyNetworkWalkThroughAdapter$6", "android.view.View", "v", "", "void"), 247);
    }
}
