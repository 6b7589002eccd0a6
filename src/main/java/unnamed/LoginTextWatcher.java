/*
 * Watches the password field of the login fragment, rechecking it on each edit and updating the
 * fragment's shared validity flags and messages. Validation combines the fragment's account flag
 * with the password flag, so either one being invalid shows the unsupported-character message.
 * After each edit it refreshes a length counter and the login button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class LoginTextWatcher implements TextWatcher {
    private boolean invalidCharacter;
    private boolean hasText;
    final LoginFragment fragment;

    LoginTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text=fragment.passwordEdit.getText().toString();
        invalidCharacter=false;
        // The result is stored on the fragment so the account check can see it too.
        fragment.passwordInvalid=fragment.inputValidator.hasInvalidChar(text);
        if (fragment.passwordEdit.getText().length() >= 0)
            hasText=true;
        else
            hasText=false;
        if(invalidCharacter){
            fragment.showValidation(false,fragment.getResources().getString(R.string.edittext_no_support_character));
        }else if(fragment.accountInvalid||fragment.passwordInvalid){
            fragment.showValidation(false,fragment.getResources().getString(R.string.edittext_no_support_character));
        }else{
            fragment.showValidation(true,"");
        }
    }

    public void afterTextChanged(Editable s) {
        // A 12-character password shows "12/30".
        fragment.passwordHint.setText(String.valueOf(fragment.passwordEdit.getText().length()) + "/30");
        fragment.loginButton.setTextColor(fragment.activity.getResources().getColor(R.color.button_text));
        // The button is enabled on every edit, whatever the validation result above.
        fragment.loginButton.setEnabled(true);
    }
}
