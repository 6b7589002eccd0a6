/*
 * Handles the 2.4 GHz choice in the Wi-Fi strength band dialog. It logs the click through the
 * aspect helper, then marks the 2.4 GHz indicator and label as selected and the 5 GHz ones as
 * unselected. It then stores the band, closes the dialog and asks the navigation callback to show
 * the Wi-Fi strength screen.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class Band24ClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart temp$staticPart;

   static {
      temp$initJoinPoint();
   }

   /**
    * Builds one static join point describing onClick as a method execution, once when the class
    * loads. Each click pairs it with this listener and the clicked view.
    */
   private static void temp$initJoinPoint() {
      Factory factory = new Factory("WiFiStrengthFragment.java", Band24ClickListener.class);
      temp$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.WiFiStrengthFragment$6", "android.view.View", "v", "", "void"), 482);
   }

   final TextView label24;
   final WiFiStrengthFragment fragment;
   final ImageView indicator5;
   final TextView label5;
   final ImageView indicator24;

   Band24ClickListener(WiFiStrengthFragment fragment, ImageView indicator24, ImageView indicator5, TextView label24, TextView label5) {
      this.fragment = fragment;
      this.indicator24 = indicator24;
      this.indicator5 = indicator5;
      this.label24 = label24;
      this.label5 = label5;
   }

   public void onClick(View view) {
      // record the click in the aspect log
      JoinPoint joinPoint = Factory.makeJP(temp$staticPart, this, this, view);
      // getAspect throws NoAspectBoundException if the aspect could not be created. In that case
      // the click stops here, before any view is updated.
      AspectHelper.getAspect().logMethodCall(joinPoint);
      this.indicator24.setBackgroundResource(R.drawable.icon_checked);
      this.indicator5.setBackgroundResource(R.drawable.icon_unchecked);
      this.label24.setTextColor(this.fragment.activity.getResources().getColor(R.color.tab_selected));
      this.label5.setTextColor(this.fragment.activity.getResources().getColor(R.color.tab_unselected));
      // WifiStrengthScanResultReceiver reads this value, and 0 makes it draw the 2.4 GHz chart.
      AppGlobals.displayMode = 0;
      // The mode is stored before the dialog closes and the screen is shown, so later scan results
      // draw the chosen band.
      this.fragment.bandDialog.dismiss();
      this.fragment.navigationCallback.showFragment(FragmentId.WIFISTRENGTHFRAGMENT);
   }
}
