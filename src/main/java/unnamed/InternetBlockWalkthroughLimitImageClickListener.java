/*
 * Handles a tap on the limit action image in the internet-block walkthrough. After logging the
 * click through the shared aspect, it clears the internet-block walkthrough setting, clears
 * AppGlobals.scanning so device-picture clicks work again, and moves the owner's pager to item 1.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class InternetBlockWalkthroughLimitImageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        JoinPoint joinpoint = Factory.makeJP(tracePoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinpoint);
        AppSettings.getInstance(owner.context).setInternetBlockWalkthrough(false);
        AppGlobals.scanning = false;
        owner.viewPager.setCurrentItem(1);
    }

    final InternetBlockWalkthroughAdapter owner;
    private static JoinPoint.StaticPart tracePoint = null;


    /**
     * Runs after the tracePoint initializer above, since static initializers run in textual order,
     * so the null default cannot overwrite the built static part.
     */
    static 
    {
        initTrace();
    }

    InternetBlockWalkthroughLimitImageClickListener(InternetBlockWalkthroughAdapter internetblockwalkthroughadapter1)
    {
        owner = internetblockwalkthroughadapter1;
    }

    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("InternetBlockWalkThroughAdapter.java", InternetBlockWalkthroughLimitImageClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.InternetBlockWalkThroughAdapter$1", "android.view.View", "v", "", "void"), 110);
    }
}
