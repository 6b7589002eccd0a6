/*
 * Moves focus from the password field to the confirm field when Done is pressed, dimming the
 * password title and highlighting the confirm title.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
  final AdminPasswordFragment fragment;

  PasswordEditorActionListener(AdminPasswordFragment adminPasswordFragment) {
    fragment = adminPasswordFragment;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // 6 is EditorInfo.IME_ACTION_DONE, the action set on the editor in onCreateView. Any other
    // action is ignored.
    if (actionId != 6) {
      return false;
    }
    fragment.confirmEditor.requestFocus();
    fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
    fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));
    AppGlobals.applyImmersiveMode();
    // Returning false even after handling Done leaves the event unconsumed, so the framework can
    // still apply its default handling.
    return false;
  }
}
