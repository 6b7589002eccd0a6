/*
 * Runs when the login button's ripple animation completes and logs the call through the shared
 * aspect. When AppGlobals.isLoggedIn is true, it stores the remember-me choice and, if the box is
 * checked, the typed account and password in AppSettings. In every case it then starts
 * LoginFragmentPassPwdTask for the fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.andexert.library.RippleView;

class LoginButtonListener implements RippleView.OnRippleCompleteListener {
	private static JoinPoint.StaticPart methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;

	LoginButtonListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		Factory factory = new Factory("LoginFragment.java", LoginButtonListener.class);
		methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onComplete", "com.telvetor.fragment.LoginFragment$2", "com.andexert.library.RippleView", "rippleView", "", "void"), 238);
	}

	@Override
	public void onComplete(RippleView rippleView) {
		JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, rippleView);
		AspectHelper.getAspect().logMethodCall(joinPoint);
		if (AppGlobals.isLoggedIn) {
			// The remember flag is stored whether checked or not, so unchecking is persisted too.
			// LoginFragment.onCreateView reads it back to decide whether to prefill the fields.
			AppSettings.getInstance(loginFragment.activity).setLoginRemember(loginFragment.rememberCheck.isChecked());
			if (loginFragment.rememberCheck.isChecked()) {
				AppSettings.getInstance(loginFragment.activity).saveLoginCredentials(loginFragment.accountEdit.getText().toString(), loginFragment.passwordEdit.getText().toString());
			}
		}

		(new LoginFragmentPassPwdTask(loginFragment)).execute(new String[0]);
	}
}
