/*
 * Reset-button handler for GuestWifiInfoFragment: it logs the click through the aspect and opens
 * the timer picker dialog unless AppGlobals.scanning is set.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class TimerResetClickListener implements View.OnClickListener {

   TimerResetClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
      // While scanning is true, the click is logged but otherwise ignored.
      if(!AppGlobals.scanning) {
         fragment.showTimerPicker();
      }
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", TimerResetClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$5", "android.view.View", "v", "", "void"), 295);
   }
}
