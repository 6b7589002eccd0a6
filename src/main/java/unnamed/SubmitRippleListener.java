/*
 * Checks the form when the submit ripple finishes. Lengths come first, then a reject of the
 * default password, then, for supported models, a letter-and-digit rule. Only input that passes
 * every check starts SetWifiStatusTask.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.util.Log;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;

class SubmitRippleListener implements RippleView.OnRippleCompleteListener {
  private static JoinPoint.StaticPart joinPoint;
  final AdminPasswordFragment fragment;

  static {
    initJoinPoints();
  }

  SubmitRippleListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("AdminPasswordFragment.java", SubmitRippleListener.class);
    joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onComplete", "com.telvetor.fragment.AdminPasswordFragment$1", "com.andexert.library.RippleView", "rippleView", "", "void"), 193);
  }

  @Override
  public void onComplete(RippleView rippleView) {
    JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, rippleView);
    AspectHelper.getAspect().logMethodCall(currentJoinPoint);
    // If either field is shorter than minPasswordLength, every branch marks both fields invalid
    // with lengthMessage. For example, with a minimum of 6, "abc12" (5) and "abc123" (6) take the
    // second branch and disable submit.
    if (fragment.passwordEditor.getText().toString().length() < fragment.minPasswordLength || fragment.confirmEditor.getText().toString().length() < fragment.minPasswordLength) {
      if (fragment.passwordEditor.getText().toString().length() < fragment.minPasswordLength && fragment.confirmEditor.getText().toString().length() < fragment.minPasswordLength) {
        fragment.updatePasswordState(false, fragment.lengthMessage);
        fragment.updateConfirmState(false, fragment.lengthMessage);
      } else if (fragment.passwordEditor.getText().toString().length() < fragment.minPasswordLength && fragment.confirmEditor.getText().toString().length() >= fragment.minPasswordLength) {
        fragment.updatePasswordState(false, fragment.lengthMessage);
        fragment.updateConfirmState(false, fragment.lengthMessage);
      } else if (fragment.passwordEditor.getText().toString().length() >= fragment.minPasswordLength && fragment.confirmEditor.getText().toString().length() < fragment.minPasswordLength) {
        fragment.updatePasswordState(false, fragment.lengthMessage);
        fragment.updateConfirmState(false, fragment.lengthMessage);
      }
    } else {
      // Both lengths are enough, so both fields are marked valid. From here on only the confirm
      // text is examined.
      fragment.updatePasswordState(true, "");
      fragment.updateConfirmState(true, "");
      // Hides the keyboard using the toolbar's window token and then applies immersive mode again.
      fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
      AppGlobals.applyImmersiveMode();
      // A confirm text equal to the gateway_default_password string opens the warning dialog
      // instead of starting the task.
      if (fragment.confirmEditor.getText().toString().equals(fragment.activity.getResources().getString(R.string.gateway_default_password))) {
        fragment.showSamePasswordDialog();
      } else if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
        // The regex needs at least one ASCII letter and one digit, and allows nothing else.
        // "abc123" passes, while "abcdef" (no digit) and "abc12!" (symbol) fail.
        if (fragment.confirmEditor.getText().toString().matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$")) {
          new SetWifiStatusTask(fragment).execute(new String[0]);
          return;
        }
        Log.d(AdminPasswordFragment.TAG, "The password must contain at least one numeric character and one alphanumeric character.");
        // On failure the confirm hint is blanked and the insecurity message is shown through
        // updateConfirmField, which leaves the submit button as it is.
        fragment.confirmHint.setText("");
        fragment.updateConfirmField(false, fragment.activity.getResources().getString(R.string.insecurity_admin_password));
      } else {
        // Other models skip the composition rule and start the task directly.
        new SetWifiStatusTask(fragment).execute(new String[0]);
      }
    }
  }
}
