/*
 * Value-change listener for the picker built in showTimerPicker; each change is only recorded as
 * an aspect join point, and no fragment state is changed here.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.widget.NumberPicker;

class TimerPickerValueListener implements NumberPicker.OnValueChangeListener {

   TimerPickerValueListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onValueChange(NumberPicker numberpicker, int oval, int nval) {
      // The ints are boxed through Conversions.intObject so the old and new positions can sit
      // beside the picker in the join point's argument array; a move from 5 to 0 is logged as
      // picker, 5, 0.
      JoinPoint onValueChangeJP = Factory.makeJP(staticPart, this, this, new Object[] { numberpicker, Conversions.intObject(oval), Conversions.intObject(nval) });
      AspectHelper.getAspect().logMethodCall(onValueChangeJP);
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", TimerPickerValueListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onValueChange", "com.telvetor.fragment.GuestWifiInfoFragment$7", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 338);
   }
}
