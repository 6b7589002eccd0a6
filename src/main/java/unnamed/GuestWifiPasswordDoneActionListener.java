/*
 * Handles the keyboard's done action on the password editor: it refreshes the done item, moves
 * focus to the hidden editor, hides the keyboard and collapses the extra space.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * provide input done listener for Password editor.
 * 
 */
class GuestWifiPasswordDoneActionListener implements TextView.OnEditorActionListener
{

   final GuestWifiEditingFragment fragment;
   
   GuestWifiPasswordDoneActionListener(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
   {
      if (actionId == EditorInfo.IME_ACTION_DONE)
      {
         // clear focus
         fragment.passwordHint.setVisibility(View.GONE);
         AppGlobals.applyImmersiveMode();
         fragment.updateDoneButton();
         // Focusing the sink fires DescriptionFocusListener, and disabling it afterwards keeps it
         // from taking focus until a focus listener enables it again.
         fragment.invisibleEditText.requestFocus();
         fragment.invisibleEditText.setEnabled(false);
         fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
         fragment.extraView.setVisibility(View.GONE);
      }
      // Returning false leaves the action unconsumed, so the system's default handling still runs.
      return false;
   }	   
}
