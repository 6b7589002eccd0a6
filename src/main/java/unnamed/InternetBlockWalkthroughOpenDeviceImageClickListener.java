/*
 * Handles a tap on the block action image in the internet-block walkthrough. It logs the click,
 * clears the internet-block walkthrough setting and AppGlobals.scanning, and hands the profile,
 * index and list the adapter was built with to the navigator's onDeviceListChanged.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class InternetBlockWalkthroughOpenDeviceImageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        JoinPoint joinpoint = Factory.makeJP(tracePoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinpoint);
        // The setting and the flag are cleared before navigating, so both are already reset when
        // onDeviceListChanged runs.
        AppSettings.getInstance(owner.context).setInternetBlockWalkthrough(false);
        AppGlobals.scanning = false;
        owner.navigator.onDeviceListChanged(owner.profile, owner.profileIndex, owner.profiles);
    }

    final InternetBlockWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    InternetBlockWalkthroughOpenDeviceImageClickListener(InternetBlockWalkthroughAdapter internetblockwalkthroughadapter1)
    {
        owner = internetblockwalkthroughadapter1;
    }

    /**
     * Called once from the static block; it describes onClick taking a View and returning void for
     * the aspect.
     */
    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("InternetBlockWalkThroughAdapter.java", InternetBlockWalkthroughOpenDeviceImageClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.InternetBlockWalkThroughAdapter$3", "android.view.View", "v", "", "void"), 153);
    }
}
