/*
 * When not in account mode, the keyboard's Done action on the password field hides the keyboard
 * and the extra view. Any other action, or account mode, passes through untouched.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginPasswordDoneActionListener implements TextView.OnEditorActionListener {
	final LoginFragment loginFragment;

	LoginPasswordDoneActionListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public boolean onEditorAction(TextView tv, int act, KeyEvent e) {
		if (act == EditorInfo.IME_ACTION_DONE && !AppGlobals.isLoggedIn) {
			AppGlobals.applyImmersiveMode();

			// Move focus to the hidden field so the keyboard can be dismissed
			loginFragment.invisibleEdit.setEnabled(true);
			loginFragment.invisibleEdit.requestFocus();
			loginFragment.invisibleEdit.setEnabled(false);
			loginFragment.inputManager.hideSoftInputFromWindow(loginFragment.toolbar.getApplicationWindowToken(), 0);
			loginFragment.extraView.setVisibility(View.GONE);
		}

		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
