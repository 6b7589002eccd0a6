/*
 * Mirror of the 2.4 GHz listener for the 5 GHz choice. It logs the click, marks the 5 GHz
 * indicator and label as selected and the 2.4 GHz ones as unselected, and stores the band. It then
 * closes the dialog and asks for the Wi-Fi strength screen again.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class Band5ClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart temp$staticPart;

   static {
      temp$initJoinPoint();
   }

   private static void temp$initJoinPoint() {
      Factory factory = new Factory("WiFiStrengthFragment.java", Band5ClickListener.class);
      // The join point data is created once when the class loads. Only the method signature and
      // source position differ from the 2.4 GHz listener.
      temp$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.WiFiStrengthFragment$7", "android.view.View", "v", "", "void"), 495);
   }

   final TextView label24;
   final WiFiStrengthFragment fragment;
   final ImageView indicator5;
   final TextView label5;
   final ImageView indicator24;

   Band5ClickListener(WiFiStrengthFragment fragment, ImageView indicator24, ImageView indicator5, TextView label24, TextView label5) {
      this.fragment = fragment;
      this.indicator24 = indicator24;
      this.indicator5 = indicator5;
      this.label24 = label24;
      this.label5 = label5;
   }

   public void onClick(View view) {
      // record the click in the aspect log
      JoinPoint joinPoint = Factory.makeJP(temp$staticPart, this, this, view);
      // If aspect creation failed, this throws, and none of the steps below run.
      AspectHelper.getAspect().logMethodCall(joinPoint);
      this.indicator24.setBackgroundResource(R.drawable.icon_unchecked);
      this.indicator5.setBackgroundResource(R.drawable.icon_checked);
      this.label24.setTextColor(this.fragment.activity.getResources().getColor(R.color.tab_unselected));
      this.label5.setTextColor(this.fragment.activity.getResources().getColor(R.color.tab_selected));
      // WifiStrengthScanResultReceiver reads this value, and 1 makes it draw the 5 GHz channel-group chart.
      AppGlobals.displayMode = 1;
      // Storing the mode before navigating ensures the chart shown afterwards uses the 5 GHz data.
      this.fragment.bandDialog.dismiss();
      this.fragment.navigationCallback.showFragment(FragmentId.WIFISTRENGTHFRAGMENT);
   }
}
