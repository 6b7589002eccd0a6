/*
 * Navigation-button click handler that GuestWifiInfoFragment installs on non-phone devices next to
 * a transparent icon; a click only builds an AspectJ join point and passes it to the aspect's
 * logMethodCall, with no other effect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class EmptyNavigationClickListener implements View.OnClickListener {

   EmptyNavigationClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // Pairs the shared static part with this listener and the clicked view; staticPart is set by
      // the static initializer before any click can arrive.
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", EmptyNavigationClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$11", "android.view.View", "v", "", "void"), 828);
   }
}
