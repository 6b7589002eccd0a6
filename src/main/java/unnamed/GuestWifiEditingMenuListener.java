/*
 * Toolbar menu handler for GuestWifiEditingFragment that saves the edited guest Wi-Fi name and
 * password. When no scan is running, the name is non-empty and the password has at least eight
 * characters, it hides the keyboard, starts WifiStatusSetTask, then shows a non-cancelable dialog
 * and sends message 2 to the fragment's handler to begin the countdown. Any other click only logs
 * the join point.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class GuestWifiEditingMenuListener implements Toolbar.OnMenuItemClickListener {

   GuestWifiEditingMenuListener(GuestWifiEditingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      JoinPoint onMenuItemClickJP = Factory.makeJP(staticPart, this, this, item);
      AspectHelper.getAspect().logMethodCall(onMenuItemClickJP);
      // All three checks must pass; a one-character name with a seven-character password, for
      // example, is dropped without any message to the user.
      if((!AppGlobals.scanning) && (fragment.ssidEditor.getText().toString().length() >= 1) && (fragment.passwordEditor.getText().toString().length() >= 8)) {
         fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
         WifiStatusSetTask privateWifiStatusSetTask = new WifiStatusSetTask(fragment);
         // AsyncTask.execute runs onPreExecute on this thread before returning, so the task has
         // already copied the name and password fields before the dialog below is built.
         privateWifiStatusSetTask.execute(new String[0]);
         try {
            fragment.dialogBuilder = new android.app.AlertDialog.Builder(fragment.activity);
            fragment.dialogBuilder.setCancelable(false);
            View dialogLayout = fragment.activity.getLayoutInflater().inflate(R.layout.alertdialog_guest_wifi_setting, null);
            TextView description = (TextView)dialogLayout.findViewById(R.id.description);
            fragment.countdownText = (TextView)dialogLayout.findViewById(R.id.countdown_loading_text);
            description.setText(String.format(fragment.activity.getResources().getString(R.string.guest_wifi_reminder_30s), AppGlobals.chartStyle.getEmgThreshold()));
            Message message = new Message();
            // countdownText was assigned just above, so it already points at this dialog's view
            // when the message is handled.
            message.what = 2;
            fragment.handler.sendMessage(message);
            fragment.dialogBuilder.setView(dialogLayout);
            fragment.dialog = fragment.dialogBuilder.create();
            fragment.dialog.show();
         } catch(Exception e) {
            e.printStackTrace();
         }
      }
      // Returning false reports the item click as not consumed, whether or not a save was started.
      return false;
   }
   final GuestWifiEditingFragment fragment;
   private static JoinPoint.StaticPart staticPart;

   static {
      initStaticParts();
   }
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiEditingFragment.java", GuestWifiEditingMenuListener.class);
      staticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.GuestWifiEditingFragment$9", "android.view.MenuItem", "item", "", "boolean"), 689);
   }
}
