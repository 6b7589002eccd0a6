/*
 * When the keyboard's Done action fires in the attached editor, this listener hides extraView and
 * moves input to the admin password field with the caret at the end of its text. It then reapplies
 * immersive mode and refreshes the done button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FieldEditorActionListener implements TextView.OnEditorActionListener {
    final GatewaySettingFragment fragment;

    FieldEditorActionListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.extraView.setVisibility(View.GONE);
            fragment.adminPasswordEditor.requestFocus();
            fragment.adminPasswordEditor.setSelection(fragment.adminPasswordEditor.getText().length());
            AppGlobals.applyImmersiveMode();
            fragment.updateDoneButton();

            // Returning false leaves the action unconsumed, so the platform's default Done
            // handling still runs.
            return false;
        }

        return false;
    }
}
