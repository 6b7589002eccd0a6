package unnamed;

import android.view.View;

/**
 * Tapping the QR area opens the QR screen only in phone mode. On other layouts the click is only
 * traced. The start, stop and countdown-finish paths re-enable this area.
 */
class QrCodeClickListener2 implements View.OnClickListener {

   QrCodeClickListener2(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, v);
      AspectManager.getAspect().traceInteraction(onClickJP);
      if(AppConfig.isPhone) {
         fragment.navigator.showFragment(FragmentId.GUESTWIFIQRCODEFRAGMENT);
      }
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPointStaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", QrCodeClickListener2.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$6", "android.view.View", "v", "", "void"), 305);
   }
}
