package unnamed;

import com.andexert.library.RippleView;

class LoginButtonListener implements RippleCompleteListener {
	private static JoinPointSignature methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;

	LoginButtonListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		JoinPointFactory factory = new JoinPointFactory("LoginFragment.java", LoginButtonListener.class);
		methodSignature = factory.makeSignature("method-execution", factory.makeMethodInfo("1", "onComplete", "com.telvetor.fragment.LoginFragment$2", "com.andexert.library.RippleView", "rippleView", "", "void"), 238);
	}

	@Override
	public void onComplete(RippleView rippleView) {
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodSignature, this, this, rippleView);
		AspectRegistry.getAspect().exit(joinPoint);
		if (AppGlobals.isLoggedIn) {
			AppSettings.getInstance(loginFragment.activity).setLoginRemember(loginFragment.rememberCheck.isChecked());
			if (loginFragment.rememberCheck.isChecked()) {
				AppSettings.getInstance(loginFragment.activity).saveLoginCredentials(loginFragment.accountEdit.getText().toString(), loginFragment.passwordEdit.getText().toString());
			}
		}

		(new PassPwdTask2(loginFragment)).execute(new String[0]);
	}
}
