/*
 * Navigation-button handler that GuestWifiInfoFragment sets in onCreateView; a click logs a join
 * point through the aspect and then opens the drawer held by the fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class GuestWifiOpenDrawerClickListener implements View.OnClickListener {

   GuestWifiOpenDrawerClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
      // drawerLayout is only assigned in onAttach when the host is a phone activity, so this needs
      // that host to have attached first.
      fragment.drawerLayout.openDrawer(8388611);
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", GuestWifiOpenDrawerClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$2", "android.view.View", "v", "", "void"), 183);
   }
}
