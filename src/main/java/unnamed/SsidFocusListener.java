/*
 * Restyles both editors when SSID focus changes: SSID title, hint, text and background get the
 * selected look, and the password side gets the unselected one. It also clears both error texts
 * but not their visibility or the invalid flags.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * Provide SSID focus changing listener.
 * 
 */
class SsidFocusListener implements View.OnFocusChangeListener
{
   final GuestWifiEditingFragment fragment;
   
   SsidFocusListener(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      // Re-enables the focus sink that GuestWifiPasswordDoneActionListener disables, so it can take
      // focus again later.
      fragment.invisibleEditText.setEnabled(true);
      // hasFocus is not checked, so this styling runs on focus loss as well as gain.
      fragment.ssidHint.setVisibility(View.VISIBLE);
      fragment.passwordHint.setVisibility(View.GONE);
      
      fragment.ssidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
      fragment.ssidHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
      fragment.ssidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
      fragment.ssidEditor.setBackgroundResource(R.drawable.shadow_pass);
      fragment.ssidError.setText("");

      fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.passwordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
      fragment.passwordEditor.setBackgroundResource(R.drawable.shadow_normal);
      fragment.passwordError.setText("");
   }
}
