package unnamed;

import android.view.View;

/**
 * Phone-mode navigation listener installed by updateToolbar. It traces the click, then calls
 * e(8388611) on the fragment's drawerLayout, which is assigned only in phone mode.
 */
class NavDrawerClickListener implements View.OnClickListener {

   NavDrawerClickListener(GuestWifiInfoFragment fragment) {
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
   /**
    * The static part is built once when the class loads and is shared by every click.
    */
   private static void initStaticParts() {
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", NavDrawerClickListener.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$10", "android.view.View", "v", "", "void"), 819);
   }
}
