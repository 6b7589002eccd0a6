package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * Provide password focus changing listener.
 * 
 */
class GuestWifiPasswordFocusListener implements View.OnFocusChangeListener
{
   final GuestWifiEditingFragment fragment;
   
   GuestWifiPasswordFocusListener(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   /**
    * hasFocus is not checked, so this runs on both gaining and losing focus.
    */
   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      // Once true, an empty password gets the minimum-length message instead of a silent invalid
      // state.
      fragment.passwordFocused = true;
      fragment.invisibleEditText.setEnabled(true);
      fragment.ssidHint.setVisibility(View.GONE);
      fragment.passwordHint.setVisibility(View.VISIBLE);

      fragment.ssidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.ssidHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
      fragment.ssidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
      fragment.ssidEditor.setBackgroundResource(R.drawable.shadow_normal);
      fragment.ssidError.setText("");
       
      fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
      fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
      fragment.passwordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
      fragment.passwordEditor.setBackgroundResource(R.drawable.shadow_pass);
      fragment.passwordError.setText("");
      
      // extraView is shown to give the scroll view room to reach the description. The scroll is
      // posted so it runs after layout, when descriptionView.getTop() reflects the new size.
      // GuestWifiPasswordDoneActionListener hides extraView again.
      fragment.extraView.setVisibility(View.VISIBLE);
      fragment.editingScrollView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      fragment.editingScrollView.post(new ScrollToExtraRunnable(this));
   }
}
