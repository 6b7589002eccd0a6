/*
 * Handles editor actions on the schedule name field. Every action sets the fragment's nameError
 * flag. The Done action also hides the hint, moves focus to invisibleEditText and closes the soft
 * keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// after editing hit enter, disable name editText
	class ScheduleNameDoneActionListener implements TextView.OnEditorActionListener {
		final ScheduleCreatingFragment fragment;
		
		ScheduleNameDoneActionListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}		
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			fragment.nameError = true;
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				fragment.nameHintText.setVisibility(View.GONE);
				AppGlobals.applyImmersiveMode();
				// invisibleEditText is enabled only for the focus request and disabled again right
				// after, so it pulls focus off the name field without staying editable.
				fragment.invisibleEditText.setEnabled(true);
				fragment.invisibleEditText.requestFocus();
				fragment.invisibleEditText.setEnabled(false);
				fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
			}
			return false;
		}
	}
