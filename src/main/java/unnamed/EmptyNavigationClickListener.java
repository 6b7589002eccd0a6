package unnamed;

import android.view.View;

/**
 * Navigation listener for non-phone layouts. It only records the click, so tapping the transparent
 * icon has no other effect.
 */
class EmptyNavigationClickListener implements View.OnClickListener {

   EmptyNavigationClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, v);
      AspectManager.getAspect().traceInteraction(onClickJP);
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
      JoinPointFactory jpf = new JoinPointFactory("GuestWifiInfoFragment.java", EmptyNavigationClickListener.class);
      staticPart = jpf.createStaticPart("method-execution", jpf.createSignature("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$11", "android.view.View", "v", "", "void"), 828);
   }
}
