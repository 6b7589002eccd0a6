/*
 * Opens the fragment's drawer from the start edge, which is left in left-to-right layouts and
 * right in right-to-left layouts.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.Gravity;
import android.view.View;

class MyHomeNetworkOpenDrawerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    MyHomeNetworkOpenDrawerClickListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHomeNetworkFragment.java", MyHomeNetworkOpenDrawerClickListener.class);
        // Describes this onClick execution once per class. Each click pairs it with the listener
        // and the view to build the join point that logMethodCall receives.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$11", "android.view.View", "v", "", "void"), 1495);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp_ = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp_);

        fragment.drawerLayout.openDrawer(Gravity.START);
    }
}
