package unnamed;

import android.widget.NumberPicker;

/**
 * Only traces picker changes. The chosen index is read by TimerSelectListener when the start
 * button is pressed.
 */
class TimerPickerValueListener implements NumberPicker.OnValueChangeListener {

   TimerPickerValueListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onValueChange(NumberPicker numberpicker, int oval, int nval) {
      // The two int values are boxed so they can go into the join point's Object array.
      JoinPoint onValueChangeJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, new Object[] { numberpicker, ArgumentBoxer.box(oval), ArgumentBoxer.box(nval) });
      AspectManager.getAspect().traceInteraction(onValueChangeJP);
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPointStaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", TimerPickerValueListener.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onValueChange", "com.telvetor.fragment.GuestWifiInfoFragment$7", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 338);
   }
}
