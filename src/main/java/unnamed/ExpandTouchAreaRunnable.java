/*
 * Grows the target's hit rectangle by padding on all four sides and installs it as the parent's
 * touch delegate. For example, padding 12 turns a 48 by 48 target into a 72 by 72 touch area. A
 * parent holds one delegate, so a later call replaces an earlier one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class ExpandTouchAreaRunnable implements Runnable {
   final View target;
   final int padding;
   final View parent;

   ExpandTouchAreaRunnable(View target, int padding, View parent) {
      this.target = target;
      this.padding = padding;
      this.parent = parent;
   }

   public void run() {
      Rect hitRect = new Rect();
      this.target.getHitRect(hitRect);
      hitRect.top -= this.padding;
      hitRect.left -= this.padding;
      hitRect.right += this.padding;
      hitRect.bottom += this.padding;
      this.parent.setTouchDelegate(new TouchDelegate(hitRect, this.target));
   }
}
