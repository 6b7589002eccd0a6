/*
 * Reapplies immersive mode and then clears the not-touchable flag on the activity's window, so
 * touch input works again.
 */
package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;
import android.view.WindowManager;

public class ExitFullscreenRunnable implements Runnable {
   final PhoneMainActivity activity;

   public ExitFullscreenRunnable(PhoneMainActivity activity) {
      this.activity = activity;
   }

   public void run() {
      AppGlobals.applyImmersiveMode();
      this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
   }
}
