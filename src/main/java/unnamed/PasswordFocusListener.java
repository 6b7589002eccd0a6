/*
 * Repaints both fields and sets the submit button from the fragment's flags whenever the password
 * field's focus changes. hasFocus is only logged, so gaining and losing focus run the same steps.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
  private static JoinPoint.StaticPart joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  PasswordFocusListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("AdminPasswordFragment.java", PasswordFocusListener.class);
    joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onFocusChange", "com.telvetor.fragment.AdminPasswordFragment$3", "android.view.View:boolean", "v:hasFocus", "", "void"), 262);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view, Conversions.booleanObject(hasFocus));
    AspectHelper.getAspect().logMethodCall(currentJoinPoint);
    // The password length hint is shown and the confirm hint hidden on every focus change, in
    // either direction.
    fragment.passwordHint.setVisibility(View.VISIBLE);
    fragment.confirmHint.setVisibility(View.GONE);
    // Submit is enabled only when both passwordInvalid and confirmInvalid are false. For example,
    // a mismatch leaves confirmInvalid true, so the button stays grey.
    if (fragment.passwordInvalid || fragment.confirmInvalid) {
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
    // The confirm field stays red while either of its flags is set. Otherwise it returns to the
    // unselected colours and the normal background.
    if (fragment.confirmMessageShown || fragment.confirmErrorShown) {
      fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
      fragment.confirmHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
      fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_error);
    } else {
      fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
      fragment.confirmHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
      fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);
    }
    // A password error from either source keeps the field red, and the early return skips the
    // selected-state styling below.
    if (fragment.passwordMessageShown || fragment.passwordErrorShown) {
      fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
      fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
      fragment.passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_error);
      return;
    }
    fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));
    fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));
    fragment.passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);
  }
}
