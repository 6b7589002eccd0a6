/*
 * On the keyboard's Done action, restores immersive mode and hides the soft keyboard using the
 * toolbar's window token; other actions are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ClientDeviceEditorActionListener implements TextView.OnEditorActionListener {

    final ClientDeviceInfo fragment;

    ClientDeviceEditorActionListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppGlobals.applyImmersiveMode();

            fragment.inputMethodManager.hideSoftInputFromWindow(
                    fragment.toolbar.getApplicationWindowToken(), 0);
        }

        // Returning false lets the editor still run its own Done handling.
        return false;
    }
}
