/*
 * Turns message codes into navigation on the main activity, reaching each add-extender fragment
 * through the activity's static accessors. A Handler built with no looper binds to the
 * constructing thread's looper, so it must be created on a thread that has one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telvetor.oneconnect.PhoneMainActivity;

public class MainHandler extends Handler {
   final PhoneMainActivity activity;

   public MainHandler(PhoneMainActivity activity) {
      this.activity = activity;
   }

   /**
    * Codes 1 to 4 show the disconnect dialog of the matching add-extender fragment. Any other
    * code, including 0, shows the device list.
    */
   public void handleMessage(Message message) {
      super.handleMessage(message);
      switch(message.what) {
      case 1:
         PhoneMainActivity.getAddExtenderFragment(this.activity).showDisconnectDialog();
         break;
      case 2:
         PhoneMainActivity.getAddExtenderWaitFragment(this.activity).showDisconnectDialog();
         break;
      case 3:
         PhoneMainActivity.getAddExtenderConnectFragment(this.activity).showDisconnectDialog();
         break;
      case 4:
         PhoneMainActivity.getAddExtenderFailFragment(this.activity).showDisconnectDialog();
         break;
      default:
         // Unknown codes also land here, so they navigate to the device list instead of being
         // ignored.
         this.activity.showFragment(FragmentId.DEVICELISTFRAGMENT);
      }

   }
}
