/*
 * Start-button handler for GuestWifiInfoFragment. When no scan is running, the guest Wi-Fi feature
 * code picks the path: 901 starts a ToggleGuestWiFiTask with true and shows a non-cancelable
 * countdown dialog, and 902 or 903 open the timer picker instead. Any other code, or a click
 * during a scan, is only logged.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class TimerStartClickListener implements View.OnClickListener {

   TimerStartClickListener(GuestWifiInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      JoinPoint onClickJP = Factory.makeJP(staticPart, this, this, v);
      AspectHelper.getAspect().logMethodCall(onClickJP);
      if(!AppGlobals.scanning) {
         // getGuestWiFi is called again for each comparison, so the feature code is read up to
         // three times per click.
         if(AppGlobals.featureInfo.getGuestWiFi() == 901) {
            ToggleGuestWiFiTask privateToggleTask = new ToggleGuestWiFiTask(fragment, true);
            privateToggleTask.execute(new String[0]);
            try {
               fragment.timerDialogBuilder = new android.app.AlertDialog.Builder(fragment.activity);
               fragment.timerDialogBuilder.setCancelable(false);
               View dialogLayout = fragment.activity.getLayoutInflater().inflate(R.layout.alertdialog_guest_wifi_setting, null);
               TextView description = (TextView)dialogLayout.findViewById(R.id.description);
               description.setText(String.format(fragment.activity.getResources().getString(R.string.guest_wifi_reminder_30s), AppGlobals.chartStyle.getEmgThreshold()));
               // countdownText must point at this dialog's view before message 2 is handled,
               // because the handler makes it visible and the timer writes to it.
               fragment.countdownText = (TextView)dialogLayout.findViewById(R.id.countdown_loading_text);
               fragment.qrCodeLayout.setEnabled(true);
               Message message = new Message();
               message.what = 2;
               // When timerHandler runs on the UI thread, as this click does, the message is
               // handled only after this method returns, so the dialog below is already shown by
               // then.
               fragment.timerHandler.sendMessage(message);
               fragment.timerDialogBuilder.setView(dialogLayout);
               fragment.timerDialog = fragment.timerDialogBuilder.create();
               fragment.timerDialog.show();
            } catch(Exception ex) {
               ex.printStackTrace();
            }
         } else if(AppGlobals.featureInfo.getGuestWiFi() == 902 || AppGlobals.featureInfo.getGuestWiFi() == 903) {
            fragment.showTimerPicker();
         }
      }
   }
   final GuestWifiInfoFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", TimerStartClickListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$3", "android.view.View", "v", "", "void"), 200);
   }
}
