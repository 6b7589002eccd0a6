/*
 * Handles the Done key on a password editor by moving the selected label colours from the password
 * field to the confirm field, parking focus on a hidden edit text, closing the soft keyboard and
 * hiding the extra view.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

/**
 * 密碼編輯欄動作事件監聽與設定
 */
class AdminPasswordEditorActionListener implements TextView.OnEditorActionListener {

    final AdminPasswordFragment fragment;

    AdminPasswordEditorActionListener(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Other IME actions fall through with nothing changed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            AppGlobals.applyImmersiveMode();

            fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
            fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
            fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));
            fragment.confirmHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));

            // The hidden field is enabled only long enough to accept focus, which pulls focus off
            // the visible editors without leaving an editable field focused.
            fragment.invisibleEditText.setEnabled(true);
            fragment.invisibleEditText.requestFocus();
            fragment.invisibleEditText.setEnabled(false);

            // hide keypad
            fragment.inputMethodManager.hideSoftInputFromWindow(
                    fragment.toolbar.getApplicationWindowToken(), 0);
            fragment.extraView.setVisibility(View.GONE);
        }

        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs.
        return false;
    }
}
