/*
 * Opens the fragment's drawer from its start edge when clicked, after the click is logged through
 * the aspect helper.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class WiFiStrengthOpenDrawerClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart temp$staticPart;

   static {
      temp$initJoinPoint();
   }

   private static void temp$initJoinPoint() {
      Factory factory = new Factory("WiFiStrengthFragment.java", WiFiStrengthOpenDrawerClickListener.class);
      // Built once when the class loads. logMethodCall prints the method name and the clicked
      // view's id name, taken from after ":id/" in the view's string.
      temp$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.WiFiStrengthFragment$8", "android.view.View", "v", "", "void"), 523);
   }

   final WiFiStrengthFragment fragment;

   WiFiStrengthOpenDrawerClickListener(WiFiStrengthFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(temp$staticPart, this, this, view);
      AspectHelper.getAspect().logMethodCall(joinPoint);
      // 8388611 = Gravity.START
      this.fragment.drawerLayout.openDrawer(8388611);
   }
}
