package unnamed;

import android.view.View;

/**
 * Reset opens the duration picker whenever nothing is scanning. It does not check the feature code
 * that the start button checks.
 */
class TimerResetClickListener implements View.OnClickListener {

   TimerResetClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, v);
      AspectManager.getAspect().traceInteraction(onClickJP);
      if(!AppConfig.scanning) {
         fragment.showTimerPicker();
      }
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPointStaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", TimerResetClickListener.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$5", "android.view.View", "v", "", "void"), 295);
   }
}
