/*
 * When the keyboard's Done action fires on the name field, reapplies immersive mode and hides the
 * soft keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NameEditorActionListener implements TextView.OnEditorActionListener {
    final L2DeviceInfoFragment fragment;

    NameEditorActionListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppGlobals.applyImmersiveMode();
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
            // Returns false in both branches, so the action is never consumed and the editor's
            // default handling still runs.
            return false;
        } else {
            return false;
        }
    }
}
