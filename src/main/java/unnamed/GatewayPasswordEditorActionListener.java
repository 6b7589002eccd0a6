/*
 * Handles the keyboard Done action on a Wi-Fi password field by moving focus to the 5 GHz password
 * editor with the caret at its end, reapplying immersive mode and refreshing the done button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GatewayPasswordEditorActionListener implements TextView.OnEditorActionListener {

    final GatewaySettingFragment fragment;
    GatewayPasswordEditorActionListener(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.fiveGhzPasswordEditor.requestFocus();
            fragment.fiveGhzPasswordEditor.setSelection(fragment.fiveGhzPasswordEditor.getText().length());
            AppGlobals.applyImmersiveMode();
            fragment.updateDoneButton();
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }
}
