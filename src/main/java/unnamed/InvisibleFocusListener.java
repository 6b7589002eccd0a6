/*
 * Handles focus changes on the fragment's hidden, disabled edit text. It logs the call through the
 * shared aspect, returns the password error, hint and field to their unselected look, and then
 * hides the hint. It behaves the same whether focus is gained or lost.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class InvisibleFocusListener implements View.OnFocusChangeListener {
	private static JoinPoint.StaticPart methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;

	InvisibleFocusListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		Factory factory = new Factory("LoginFragment.java", InvisibleFocusListener.class);
		methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFocusChange", "com.telvetor.fragment.LoginFragment$1", "android.view.View:boolean", "v:hasFocus", "", "void"), 229);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, v, Conversions.booleanObject(hasFocus));
		AspectHelper.getAspect().logMethodCall(joinPoint);
		// Both labels take the unselected color, replacing any selected or error color that
		// showValidation may have set.
		loginFragment.passwordError.setTextColor(loginFragment.activity.getResources().getColor(R.color.pwd_label_unselected));
		loginFragment.passwordHint.setTextColor(loginFragment.activity.getResources().getColor(R.color.pwd_label_unselected));
		loginFragment.passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_normal);
		loginFragment.passwordHint.setVisibility(View.GONE);
	}
}
