package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * provide input done listener for SSID editor.
 * 
 */
class SsidEditorActionListener implements TextView.OnEditorActionListener
{

   final GuestWifiEditingFragment fragment;
   
   SsidEditorActionListener(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
   {
      // The keyboard's Done on the SSID field moves to the password field with the cursor at its
      // end, so typing appends.
      if (actionId == EditorInfo.IME_ACTION_DONE)
      {
         // move focus to the password editor and put the cursor at its end
         fragment.ssidHint.setVisibility(View.GONE);
         fragment.passwordEditor.requestFocus();
         fragment.passwordEditor.setSelection(fragment.passwordEditor.getText().length());
         AppGlobals.applyImmersiveMode();
         fragment.updateDoneButton();
      }
      // Returning false lets the default handling of the action run as well.
      return false;
   }
   
}
