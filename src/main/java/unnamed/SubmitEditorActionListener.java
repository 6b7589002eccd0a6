/*
 * Ends editing on the keyboard's Done action. It reapplies immersive mode, refreshes the done
 * button, moves focus to invisibleEditText and disables it. It then hides the soft keyboard and
 * collapses extraView.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final GatewaySettingFragment fragment;

    SubmitEditorActionListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppGlobals.applyImmersiveMode();
            fragment.updateDoneButton();
            // Focus moves to invisibleEditText before the field is disabled. The field focus
            // listeners enable it again when an editor is focused.
            fragment.invisibleEditText.requestFocus();
            fragment.invisibleEditText.setEnabled(false);
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
            fragment.extraView.setVisibility(View.GONE);
            return false;
        }

        return false;
    }
}
