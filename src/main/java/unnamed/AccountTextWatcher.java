package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class AccountTextWatcher implements TextWatcher {
	private static JoinPointSignature methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;
	private boolean hasText;

	AccountTextWatcher(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		JoinPointFactory factory = new JoinPointFactory("LoginFragment.java", AccountTextWatcher.class);
		methodSignature = factory.makeSignature("method-execution", factory.makeMethodInfo("1", "onTextChanged", "com.telvetor.fragment.LoginFragment$4", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 337);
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
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodSignature, this, this, new Object[]{s, ArgBoxer.box(start), ArgBoxer.box(before), ArgBoxer.box(count)});
		AspectRegistry.getAspect().exit(joinPoint);
		String account = loginFragment.accountEdit.getText().toString();
		loginFragment.accountInvalid = loginFragment.inputValidator.isInvalid(account);
		if (loginFragment.accountEdit.getText().length() >= 0) {
			hasText = true;
		} else {
			hasText = false;
		}

		if (loginFragment.accountInvalid || loginFragment.passwordInvalid) {
			loginFragment.showValidation(false, loginFragment.getResources().getString(R.string.edittext_no_support_character));
		} else {
			loginFragment.showValidation(true, "");
		}

	}
}
