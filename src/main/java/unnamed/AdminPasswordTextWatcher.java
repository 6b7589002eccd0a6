/*
 * Validates the confirm field as the user types and keeps the submit button in step. The hint
 * shows the field's length out of 30, each change is checked for unsupported characters (non-ASCII
 * on supported models, the validator's invalid set elsewhere) and compared with the password
 * field, and results go through the fragment's update methods. afterTextChanged then decides the
 * button from both lengths and the fragment's invalid and error flags.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

/**
 * 密碼輸入事件監聽與設定
 */
class AdminPasswordTextWatcher implements TextWatcher {

    final AdminPasswordFragment fragment;
    private boolean invalidCharFound;
    private boolean passwordRuleMet;
    private boolean hasText;

    AdminPasswordTextWatcher(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Shows the length before the edit is applied; afterTextChanged rewrites it, so typing a
        // fourth character shows 3/30 and then 4/30.
        fragment.confirmHint.setText(String.valueOf(fragment.confirmEditor.getText().length()) + "/30");

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the confirm editor directly rather than s, so all checks follow that field's
        // current text.
        String password = fragment.confirmEditor.getText().toString();

        if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            invalidCharFound = fragment.passwordValidator.hasNonAsciiChar(password);
        } else {
            invalidCharFound = fragment.passwordValidator.hasInvalidChar(password);
        }

        passwordRuleMet = fragment.passwordValidator.meetsPasswordRule(password);
        hasText = fragment.confirmEditor.getText().length() >= 0;

        // Unsupported characters take priority: the field is flagged with that message and the
        // match comparison is skipped.
        if (invalidCharFound) {

            fragment.updateConfirmField(false, fragment.getResources().getString(R.string.edittext_no_support_character));

        } else {

            fragment.updateConfirmField(true, "");

            // Compared only when both fields hold text; a match clears both states and returns the
            // password field to its neutral look, a mismatch flags only the confirm field.
            if (fragment.confirmEditor.getText().toString().length() > 0 && fragment.passwordEditor.getText().toString().length() > 0) {

                if (fragment.confirmEditor.getText().toString().equals(fragment.passwordEditor.getText().toString())) {

                    fragment.updatePasswordState(true, "");
                    fragment.updateConfirmState(true, "");

                    fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
                    fragment.passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);

                } else {
                    fragment.updateConfirmState(false, fragment.getResources().getString(R.string.edittext_not_match));
                }

            } else {

                // With either field empty, both message flags and the confirm error text are
                // cleared and the confirm field keeps its pass shadow.
                fragment.confirmMessageShown = false;
                fragment.passwordMessageShown = false;
                fragment.confirmError.setText("");
                fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        fragment.confirmHint.setText(String.valueOf(fragment.confirmEditor.getText().length()) + "/30");

        // An empty field disables submit whatever the flags say; for example password filled and
        // confirm cleared to 0 characters greys the button out.
        if (fragment.passwordEditor.getText().toString().length() == 0 || fragment.confirmEditor.getText().toString().length() == 0) {
            fragment.submitButton.setEnabled(false);
            fragment.submitRipple.setEnabled(false);
            fragment.submitButton.setTextColor(fragment.activity.getResources().getColor(R.color.button_text_disable));
            fragment.submitButton.setBackgroundResource(R.drawable.button_grey_bg);
        } else {
            // With both fields filled, any one of the four invalid or error flags keeps submit
            // disabled; it is enabled only when all four are false.
            if (fragment.passwordInvalid || fragment.confirmInvalid || fragment.passwordErrorShown || fragment.confirmErrorShown) {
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
}
