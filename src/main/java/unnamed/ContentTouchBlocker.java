/*
 * Consumes every touch by returning true, so the event counts as handled and the view's own touch
 * handling never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class ContentTouchBlocker implements View.OnTouchListener {
   final PhoneMainActivity activity;

   public ContentTouchBlocker(PhoneMainActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
