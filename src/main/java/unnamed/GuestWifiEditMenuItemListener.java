/*
 * Traces every toolbar menu tap through the shared aspect, then asks the fragment's navigator to
 * open the guest Wi-Fi editing screen. The static join-point description is built once at class
 * load and reused by every instance.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Edit menu on the info screen. It opens the editing fragment, but not while AppGlobals.scanning is
 * set.
 */
class GuestWifiEditMenuItemListener implements Toolbar.OnMenuItemClickListener {

   GuestWifiEditMenuItemListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // The join point is built and logged before the scanning check, so taps ignored during
      // scanning are still traced.
      JoinPoint onMenuItemClickJP = Factory.makeJP(staticPart, this, this, item);
      AspectHelper.getAspect().logMethodCall(onMenuItemClickJP);
      // The item is never inspected, so any menu item navigates.
      if(!AppGlobals.scanning) {
         fragment.navigator.showFragment(FragmentId.GUESTWIFIEDITINGFRAGMENT);
      }
      // Returns false on both paths.
      return false;
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", GuestWifiEditMenuItemListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.GuestWifiInfoFragment$12", "android.view.MenuItem", "item", "", "boolean"), 835);
   }
}
