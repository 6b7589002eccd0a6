/*
 * Navigation-button handler that updateToolbar installs on phones with the drawer icon; a click
 * logs a join point through the aspect and then opens the drawer held by GuestWifiInfoFragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class NavDrawerClickListener implements View.OnClickListener {

   NavDrawerClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
      // drawerLayout is set in onAttach only for a phone host, which is the case in which this
      // listener is installed.
      fragment.drawerLayout.openDrawer(8388611);
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", NavDrawerClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$10", "android.view.View", "v", "", "void"), 819);
   }
}
