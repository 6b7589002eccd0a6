/*
 * Stop-button handler for GuestWifiInfoFragment. When no scan is running it starts a
 * ToggleGuestWiFiTask with false and shows the same non-cancelable countdown dialog as the start
 * path, with the stop reminder text; unlike start, it does not check the guest Wi-Fi feature code.
 * During a scan the click is only logged.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class TimerStopClickListener implements View.OnClickListener {

   TimerStopClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
      if(!AppGlobals.scanning) {
         new ToggleGuestWiFiTask(fragment, false).execute(new String[0]);
         try {
            fragment.timerDialogBuilder = new android.app.AlertDialog.Builder(fragment.activity);
            fragment.timerDialogBuilder.setCancelable(false);
            View dialogLayout = fragment.activity.getLayoutInflater().inflate(R.layout.alertdialog_guest_wifi_setting, null);
            TextView description = (TextView)dialogLayout.findViewById(R.id.description);
            // The reminder uses the same threshold that sets the countdown length in
            // GuestWifiTimerHandler, so the text and the countdown agree.
            description.setText(String.format(fragment.activity.getResources().getString(R.string.guest_wifi_reminder_stop_30s), AppGlobals.chartStyle.getEmgThreshold()));
            fragment.countdownText = (TextView)dialogLayout.findViewById(R.id.countdown_loading_text);
            fragment.qrCodeLayout.setEnabled(true);
            Message message = new Message();
            message.what = 2;
            // Message 2 starts a new GuestWifiCountDownTimer whose onFinish dismisses timerDialog,
            // which is assigned just below.
            fragment.timerHandler.sendMessage(message);
            fragment.timerDialogBuilder.setView(dialogLayout);
            fragment.timerDialog = fragment.timerDialogBuilder.create();
            fragment.timerDialog.show();
         } catch(Exception ex) {
            ex.printStackTrace();
         }
      }
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", TimerStopClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$4", "android.view.View", "v", "", "void"), 249);
   }
}
