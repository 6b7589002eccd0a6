/*
 * Watches edits to the account field. Each change checks the account text with the fragment's
 * input validator and stores the result in accountInvalid. The fragment's showValidation then
 * shows either the unsupported-character message or a cleared, valid state. That choice combines
 * both the account and password flags held on the fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class AccountTextWatcher implements TextWatcher {
	/**
	 * Static description of onTextChanged, created once and reused for the join point logged on
	 * every edit.
	 */
	private static JoinPoint.StaticPart methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;
	private boolean hasText;

	AccountTextWatcher(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		Factory factory = new Factory("LoginFragment.java", AccountTextWatcher.class);
		methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.telvetor.fragment.LoginFragment$4", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 337);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		loginFragment.loginButton.setTextColor(loginFragment.activity.getResources().getColor(R.color.button_text));
		loginFragment.loginButton.setEnabled(true);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
		AspectHelper.getAspect().logMethodCall(joinPoint);
		String account = loginFragment.accountEdit.getText().toString();
		// Kept on the fragment rather than locally so it can be combined with the passwordInvalid
		// flag below.
		loginFragment.accountInvalid = loginFragment.inputValidator.hasInvalidChar(account);
		if (loginFragment.accountEdit.getText().length() >= 0) {
			hasText = true;
		} else {
			hasText = false;
		}

		// Either flag keeps the error. For example, with accountInvalid false but passwordInvalid
		// still true, showValidation(false, ...) runs and the unsupported-character message stays.
		if (loginFragment.accountInvalid || loginFragment.passwordInvalid) {
			loginFragment.showValidation(false, loginFragment.getResources().getString(R.string.edittext_no_support_character));
		} else {
			// The empty message clears the error text while showValidation restores the selected
			// colors.
			loginFragment.showValidation(true, "");
		}

	}
}
