/*
 * Handles the product tour's toolbar navigation click. It first builds an AspectJ join point for
 * the click and passes it to the shared aspect for logging. It then asks the fragment's navigator
 * for the settings screen when AppGlobals.ready is set, or for the device list otherwise.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ProductTourBackClickListener implements View.OnClickListener {

    final ProductTourFragment fragment;

    ProductTourBackClickListener(ProductTourFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The static description of the click is built once, in the class initializer, so each click
     * only wraps it with this listener and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ProductTourFragment.java", ProductTourBackClickListener.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.telvetor.fragment.ProductTourFragment$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                138);
    }

    @Override
    public void onClick(View v) {
        JoinPoint tjp = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(tjp);

        // Unlike the fragment's onBackPressed, this click always navigates; readiness only chooses
        // which screen to show.
        if(AppGlobals.ready){

            fragment.navigator.showFragment(FragmentId.SETTINGFRAGMENT);
        }else{

            fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }
    }
}
