/*
 * Handles the keyboard Done action on a Wi-Fi SSID field by moving focus to the 5 GHz SSID editor
 * with the caret at its end, reapplying immersive mode and refreshing the done button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GatewaySsidEditorActionListener implements TextView.OnEditorActionListener {

    final GatewaySettingFragment fragment;
    GatewaySsidEditorActionListener(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.fiveGhzSsidEditor.requestFocus();
            fragment.fiveGhzSsidEditor.setSelection(fragment.fiveGhzSsidEditor.getText().length());
            AppGlobals.applyImmersiveMode();
            fragment.updateDoneButton();
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }
}
