package unnamed;

import android.view.View;

/**
 * Toolbar back button for the tour. It goes to settings when AppGlobals.ready is set, otherwise to
 * the device list.
 */
class ProductTourClickListener2 implements View.OnClickListener {

    final ProductTourFragment fragment;

    ProductTourClickListener2(ProductTourFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPointSignature clickJoinPoint;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("ProductTourFragment.java", ProductTourClickListener2.class);
        clickJoinPoint = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSignature(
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
        // The clicked view is passed as the join point argument, so the aspect can see which view
        // fired.
        JoinPoint tjp = JoinPointFactory.makeJoinPointWithArg(clickJoinPoint, this, this, v);
        AspectHolder.getAspect().onListenerJoinPoint(tjp);

        if(AppGlobals.ready){

            fragment.navigator.switchFragment(FragmentId.SETTINGFRAGMENT);
        }else{

            fragment.navigator.switchFragment(FragmentId.DEVICELISTFRAGMENT);
        }
    }
}
