/*
 * Click handler for the QR code row of GuestWifiInfoFragment: it logs the click through the aspect
 * and, on phones only, asks the host to show the guest Wi-Fi QR code screen; on other devices the
 * click does nothing more.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class GuestWifiInfoQrCodeClickListener implements View.OnClickListener {

   GuestWifiInfoQrCodeClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // Logging comes before the phone check, so clicks are reported on every device type.
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
      if(AppGlobals.isPhone) {
         fragment.navigator.showFragment(FragmentId.GUESTWIFIQRCODEFRAGMENT);
      }
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", GuestWifiInfoQrCodeClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$6", "android.view.View", "v", "", "void"), 305);
   }
}
