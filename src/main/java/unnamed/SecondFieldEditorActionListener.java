/*
 * On the keyboard's Done action, moves focus to the wifi password field with the caret at the end
 * of its text. It then reapplies immersive mode and refreshes the done button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SecondFieldEditorActionListener implements TextView.OnEditorActionListener {
    final GatewaySettingFragment fragment;

    SecondFieldEditorActionListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.wifiPasswordEditor.requestFocus();
            fragment.wifiPasswordEditor.setSelection(fragment.wifiPasswordEditor.getText().length());
            AppGlobals.applyImmersiveMode();
            fragment.updateDoneButton();
        }
        // false is returned for every action, so Done is never consumed here.
        return false;
    }
}
