package unnamed;

import android.view.View;

/**
 * Installed in onCreateView after updateToolbar, so it replaces that navigation listener. It makes
 * the same traced call on drawerLayout, which is null outside phone mode.
 */
class NavDrawerClickListener2 implements View.OnClickListener {

   NavDrawerClickListener2(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, v);
      AspectManager.getAspect().traceInteraction(onClickJP);
      fragment.drawerLayout.e(8388611);
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPointStaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", NavDrawerClickListener2.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$2", "android.view.View", "v", "", "void"), 183);
   }
}
