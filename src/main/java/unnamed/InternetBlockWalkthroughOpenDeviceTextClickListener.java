/*
 * Does the same as the block action image listener, but for the block action text. It logs the
 * click, clears the internet-block walkthrough setting and AppGlobals.scanning, and opens the
 * device through navigator.onDeviceListChanged with the adapter's stored profile, index and list.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class InternetBlockWalkthroughOpenDeviceTextClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        JoinPoint joinpoint = Factory.makeJP(tracePoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinpoint);
        AppSettings.getInstance(owner.context).setInternetBlockWalkthrough(false);
        AppGlobals.scanning = false;
        // The navigator is the context cast in the adapter constructor, so this call goes to that
        // context's onDeviceListChanged.
        owner.navigator.onDeviceListChanged(owner.profile, owner.profileIndex, owner.profiles);
    }

    final InternetBlockWalkthroughAdapter owner;
    /**
     * Filled once per class by initTrace in the static block; every click reuses it to build a new
     * join point.
     */
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    InternetBlockWalkthroughOpenDeviceTextClickListener(InternetBlockWalkthroughAdapter internetblockwalkthroughadapter1)
    {
        owner = internetblockwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("InternetBlockWalkThroughAdapter.java", InternetBlockWalkthroughOpenDeviceTextClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.InternetBlockWalkThroughAdapter$4", "android.view.View", "v", "", "void"), 165);
    }
}
