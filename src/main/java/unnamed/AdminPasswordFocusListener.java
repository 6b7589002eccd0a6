/*
 * Makes the confirm field the active one whenever the attached view's focus changes: the hidden
 * edit text is enabled, only the confirm hint is shown, and each field is coloured from the
 * fragment's message and error flags. It also sets the submit button from the invalid flags, then
 * reveals the extra view and posts a scroll so it comes into sight after layout.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * 確認密碼編輯欄輸入焦點事件監聽
 */
class AdminPasswordFocusListener implements View.OnFocusChangeListener {

    final AdminPasswordFragment fragment;

    AdminPasswordFocusListener(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        fragment.invisibleEditText.setEnabled(true);

        fragment.passwordHint.setVisibility(View.GONE);
        fragment.confirmHint.setVisibility(View.VISIBLE);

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

        // Either the message flag or the error flag is enough to paint the confirm field red;
        // otherwise it gets the selected colours and the pass shadow.
        if (fragment.confirmMessageShown || fragment.confirmErrorShown) {
            fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
            fragment.confirmHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
            fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_error);
        } else {
            fragment.confirmTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));
            fragment.confirmHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_selected));
            fragment.confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);
        }

        // The password field gets unselected colours rather than selected ones here, since the
        // confirm side is active, unless one of its own flags marks it red.
        if (fragment.passwordMessageShown || fragment.passwordErrorShown) {
            fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
            fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_edit_error));
            fragment.passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_error);
        } else {
            fragment.passwordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
            fragment.passwordHint.setTextColor(fragment.activity.getResources().getColor(R.color.pwd_label_unselected));
            fragment.passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_normal);
        }

        fragment.extraView.setVisibility(View.VISIBLE);
        // measure(0, 0) uses unspecified specs to remeasure after extraView is made visible; the
        // scroll is posted instead of run now so it happens after the pending layout pass, when
        // extraView.getBottom() reflects the shown view.
        fragment.scrollView.measure(0, 0);
        fragment.scrollView.post(new AdminPasswordScrollRunnable(this));
    }
}
