package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Edit menu on the info screen. It opens the editing fragment, but not while AppConfig.scanning is
 * set.
 */
class EditMenuItemListener2 implements Toolbar.OnMenuItemClickListener {

   EditMenuItemListener2(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      JoinPoint onMenuItemClickJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, item);
      AspectManager.getAspect().traceInteraction(onMenuItemClickJP);
      if(!AppConfig.scanning) {
         fragment.navigator.showFragment(FragmentId.GUESTWIFIEDITINGFRAGMENT);
      }
      // Returns false on both paths.
      return false;
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPointStaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", EditMenuItemListener2.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onMenuItemClick", "com.telvetor.fragment.GuestWifiInfoFragment$12", "android.view.MenuItem", "item", "", "boolean"), 835);
   }
}
