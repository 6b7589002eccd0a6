/*
 * Handles taps on the tip toolbar's menu items. Each tap is logged as a join point through
 * AspectHelper and then sends the user to the connect fragment through the owning fragment's
 * navigator, whatever item was tapped.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class AddExtenderTipMenuItemListener implements Toolbar.OnMenuItemClickListener {

    private static JoinPoint.StaticPart onMenuItemClickSite = null;

    final AddExtenderTipFragment fragment; // inner class to outer class

    static {
        initJoinPoints();
    }

    AddExtenderTipMenuItemListener(AddExtenderTipFragment frag){
        fragment = frag;
    }

    // Registers the traced join point of onMenuItemClick
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderTipFragment.java", AddExtenderTipMenuItemListener.class);
        onMenuItemClickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.AddExtenderTipFragment$2", "android.view.MenuItem",
                "item", "", "boolean"), 77);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        JoinPoint joinPoint = Factory.makeJP(onMenuItemClickSite, this, this, item);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        fragment.navigator.showFragment(FragmentId.ADDEXTENDERCONNECTFRAGMENT);
        // Returning false reports the click to the toolbar as not handled, even though navigation
        // has already been requested.
        return false;
    }
}
