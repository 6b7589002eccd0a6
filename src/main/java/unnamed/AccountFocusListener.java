package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class AccountFocusListener implements View.OnFocusChangeListener {
	private static JoinPointSignature methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;

	AccountFocusListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		JoinPointFactory factory = new JoinPointFactory("LoginFragment.java", AccountFocusListener.class);
		methodSignature = factory.makeSignature("method-execution", factory.makeMethodInfo("1", "onFocusChange", "com.telvetor.fragment.LoginFragment$3", "android.view.View:boolean", "v:hasFocus", "", "void"), 307);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodSignature, this, this, v, ArgBoxer.box(hasFocus));
		AspectRegistry.getAspect().exit(joinPoint);
		if (!loginFragment.accountScrolled) {
			loginFragment.accountScrolled = true;
			loginFragment.extraView.setVisibility(View.VISIBLE);
			loginFragment.scrollView.measure(0, 0);
			loginFragment.scrollView.post(new AccountScrollRunnable(this));
		}

		loginFragment.passwordHint.setVisibility(View.INVISIBLE);
		loginFragment.accountEdit.setBackgroundResource(R.drawable.pwd_shadow_pass);
		loginFragment.passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_normal);
		loginFragment.passwordError.setVisibility(View.GONE);
	}
}
