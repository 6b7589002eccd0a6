/*
 * Handles the keyboard's Done action on the device-name field: it reapplies immersive mode and
 * hides the keyboard using the fragment's input method manager and toolbar window token.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PureL2EditorActionListener implements TextView.OnEditorActionListener {

    final PureL2DeviceInfoFragment fragment;

    PureL2EditorActionListener(PureL2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if(actionId == EditorInfo.IME_ACTION_DONE){

            AppGlobals.applyImmersiveMode();

            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
        }

        // Returning false lets the field's default action handling run as well.
        return false;
    }
}
