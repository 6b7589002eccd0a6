/*
 * Resets both the password and confirm fields to their unselected look and hides both hints, then
 * enables or greys out the submit button from the fragment's two invalid flags. All state lives in
 * the fragment; the listener only reads its flags and restyles its views.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * 焦點改變時重設密碼欄位樣式
 */
class AdminPasswordConfirmFocusListener implements View.OnFocusChangeListener {

    final AdminPasswordFragment fragment;

    AdminPasswordConfirmFocusListener(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs the same whether hasFocus is true or false, so any focus change on the attached view
     * restores the neutral styling of both fields.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
        fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
        fragment.passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);
        fragment.passwordHint.setVisibility(View.GONE);

        fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
        fragment.confirmHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
        fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);
        fragment.confirmHint.setVisibility(View.GONE);

        // The button and its ripple are switched together; either invalid flag alone is enough to
        // disable both and give the button the grey look.
        if (fragment.passwordInvalid || fragment.confirmInvalid) {
            fragment.submitButton.setEnabled(false);
            fragment.submitRipple.setEnabled(false);
            fragment.submitButton.setTextColor(fragment.activity.getResources().getColor(R.color.button_text_disable));
            fragment.submitButton.setBackgroundResource(R.drawable.button_grey_bg);
        } else {
            fragment.submitButton.setEnabled(true);
            fragment.submitRipple.setEnabled(true);
            fragment.submitButton.setTextColor(fragment.activity.getResources().getColor(R.color.button_text));
            fragment.submitButton.setBackgroundResource(R.drawable.button_bg);
        }
    }
}
