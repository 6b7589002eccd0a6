/*
 * Resets both editors to their unselected look whenever the hidden focus-sink editor gains or
 * loses focus. It hides both hints and greys the titles, hints, text and backgrounds, but leaves
 * error texts and the invalid flags untouched.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class DescriptionFocusListener implements View.OnFocusChangeListener
{
	   final GuestWifiEditingFragment fragment;
	   
       DescriptionFocusListener(GuestWifiEditingFragment fragment)
	   {
	      this.fragment = fragment;
	   }
	   
	   @Override
	   public void onFocusChange(View v, boolean hasFocus)
	   {
		   // Clear editor focus
		   fragment.ssidHint.setVisibility(View.GONE);
		   fragment.passwordHint.setVisibility(View.GONE);

		   // hasFocus is not checked, so the same reset runs on focus gain and loss.
		   fragment.ssidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
		   fragment.ssidHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
		   fragment.ssidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
		   fragment.ssidEditor.setBackgroundResource(R.drawable.shadow_normal);

		    
		   fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
		   fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
		   fragment.passwordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
		   fragment.passwordEditor.setBackgroundResource(R.drawable.shadow_normal);
		   
		   
	   }
}
