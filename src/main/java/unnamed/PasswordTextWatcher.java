/*
 * Validates the password field on every edit and keeps its length counter current. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit. onTextChanged
 * checks the characters, clears or sets the character error and compares the text with the confirm
 * field, updating the fragment's flags. afterTextChanged then uses those fresh flags to enable or
 * disable submit.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class PasswordTextWatcher implements TextWatcher {
  private static JoinPoint.StaticPart joinPoint;
  private boolean hasInput;
  private boolean hasInvalidFormat;
  private boolean hasUnsupportedChar;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  PasswordTextWatcher(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("AdminPasswordFragment.java", PasswordTextWatcher.class);
    joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onTextChanged", "com.telvetor.fragment.AdminPasswordFragment$5", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 340);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Shows the new length over 30, for example "5/30" after typing five characters.
    fragment.passwordHint.setText(String.valueOf(fragment.passwordEditor.getText().length()) + "/30");
    // Either field empty disables submit first. Otherwise any of the four flags disables it, and
    // only when all are clear is it enabled.
    if (fragment.passwordEditor.getText().toString().length() == 0 || fragment.confirmEditor.getText().toString().length() == 0) {
      fragment.submitButton.setEnabled(false);
      fragment.submitRipple.setEnabled(false);
      fragment.submitButton.setTextColor(fragment.activity.getResources().getColor(R.color.button_text_disable));
      fragment.submitButton.setBackgroundResource(R.drawable.button_grey_bg);
    } else if (fragment.passwordInvalid || fragment.confirmInvalid || fragment.passwordErrorShown || fragment.confirmErrorShown) {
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
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    // Runs before the edit is applied, so it shows the old length. afterTextChanged overwrites it
    // with the new one.
    fragment.passwordHint.setText(String.valueOf(fragment.passwordEditor.getText().length()) + "/30");
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{charSequence, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
    AspectHelper.getAspect().logMethodCall(currentJoinPoint);
    String text = fragment.passwordEditor.getText().toString();
    // Supported models reject non-ASCII text. Other models reject the characters in the pattern
    // that onAttach set on the validator.
    if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
      this.hasUnsupportedChar = fragment.passwordValidator.hasNonAsciiChar(text);
    } else {
      this.hasUnsupportedChar = fragment.passwordValidator.hasInvalidChar(text);
    }
    this.hasInvalidFormat = !fragment.passwordValidator.meetsPasswordRule(text);
    if (fragment.passwordEditor.getText().length() >= 0) {
      this.hasInput = true;
    } else {
      this.hasInput = false;
    }
    // A character error shows its message and returns early, leaving the confirm field and the
    // invalid flags as they were.
    if (this.hasUnsupportedChar) {
      fragment.updatePasswordField(false, fragment.getResources().getString(R.string.edittext_no_support_character));
      return;
    }
    // Clears any earlier character error, which sets passwordErrorShown to false.
    fragment.updatePasswordField(true, "");
    // If either field is empty, both message flags and the confirm error text are cleared, and the
    // confirm background goes back to normal without any match check.
    if (fragment.confirmEditor.getText().toString().length() <= 0 || fragment.passwordEditor.getText().toString().length() <= 0) {
      fragment.confirmMessageShown = false;
      fragment.passwordMessageShown = false;
      fragment.confirmError.setText("");
      fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);
    } else if (fragment.passwordEditor.getText().toString().equals(fragment.confirmEditor.getText().toString())) {
      fragment.updatePasswordState(true, "");
      fragment.updateConfirmState(true, "");
      fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
      fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);
    } else if (fragment.confirmErrorShown) {
      fragment.updateConfirmField(false, fragment.getResources().getString(R.string.edittext_no_support_character));
    } else {
      // Texts that differ, such as "abcd" and "abc", mark the confirm field invalid and disable
      // submit.
      fragment.updateConfirmState(false, fragment.getResources().getString(R.string.edittext_not_match));
    }
  }
}
