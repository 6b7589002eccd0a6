package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class InvisibleFocusListener implements View.OnFocusChangeListener {
	private static JoinPointSignature methodSignature;

	static {
		initSignature();
	}

	final LoginFragment loginFragment;

	InvisibleFocusListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private static void initSignature() {
		JoinPointFactory factory = new JoinPointFactory("LoginFragment.java", InvisibleFocusListener.class);
		methodSignature = factory.makeSignature("method-execution", factory.makeMethodInfo("1", "onFocusChange", "com.telvetor.fragment.LoginFragment$1", "android.view.View:boolean", "v:hasFocus", "", "void"), 229);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodSignature, this, this, v, ArgBoxer.box(hasFocus));
		AspectRegistry.getAspect().exit(joinPoint);
		loginFragment.passwordError.setTextColor(loginFragment.activity.getResources().getColor(R.color.pwd_label_unselected));
		loginFragment.passwordHint.setTextColor(loginFragment.activity.getResources().getColor(R.color.pwd_label_unselected));
		loginFragment.passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_normal);
		loginFragment.passwordHint.setVisibility(View.GONE);
	}
}
