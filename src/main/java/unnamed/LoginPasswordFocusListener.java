/*
 * Handles the password field's focus changes. Each call is logged through the aspect helper, then
 * the form is expanded and scrolled and the password label and background are styled as selected.
 * hasFocus is not checked, so losing focus runs the same steps.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
	private static JoinPoint.StaticPart methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;

	LoginPasswordFocusListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		// The join-point descriptor is built once when the class loads. Each onFocusChange call
		// pairs it with that call's arguments.
		Factory factory = new Factory("LoginFragment.java", LoginPasswordFocusListener.class);
		methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFocusChange", "com.telvetor.fragment.LoginFragment$5", "android.view.View:boolean", "v:hasFocus", "", "void"), 367);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, v, Conversions.booleanObject(hasFocus));
		AspectHelper.getAspect().logMethodCall(joinPoint);
		if (AppGlobals.isLoggedIn) {
			// In account mode only the first focus shows the extra view and scrolls. Later calls
			// just reset the account field's background.
			if (!loginFragment.accountScrolled) {
				loginFragment.accountScrolled = true;
				loginFragment.extraView.setVisibility(View.VISIBLE);
				// The scroll is posted so that it runs on a later pass of the UI queue, after the
				// extra view has become visible.
				loginFragment.scrollView.measure(0, 0);
				loginFragment.scrollView.post(new PasswordScrollRunnable(this));
			} else {
				loginFragment.accountEdit.setBackgroundResource(R.drawable.pwd_shadow_normal);
			}
		} else {
			loginFragment.extraView.setVisibility(View.VISIBLE);
			loginFragment.scrollView.measure(0, 0);
			loginFragment.scrollView.post(new PasswordNoAccountScrollRunnable(this));
		}

		loginFragment.passwordHint.setVisibility(View.VISIBLE);
		loginFragment.passwordHint.setTextColor(loginFragment.activity.getResources().getColor(R.color.pwd_label_selected));
		loginFragment.passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_pass);
		loginFragment.passwordError.setVisibility(View.GONE);
	}
}
