/*
 * Keeps the 5 GHz password in step with the Wi-Fi password field and validates what is typed.
 * After each change the text is copied into fiveGhzPasswordEditor, a length counter out of 63 is
 * updated, and updateDoneButton runs. Meanwhile onTextChanged reports pass or fail through
 * setWifiPasswordStatus.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class GatewayPasswordTextWatcher implements TextWatcher {

    private boolean reservedCharFound;
    private boolean unsupportedCharFound;

    final GatewaySettingFragment fragment;
    GatewayPasswordTextWatcher(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.fiveGhzPasswordEditor.setText(fragment.wifiPasswordEditor.getText().toString());
        fragment.wifiPasswordHintText.setText(String.valueOf(fragment.wifiPasswordEditor.getText().length() + "/63"));

        fragment.updateDoneButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Before each edit the counter shows the length of the loaded wifiPassword, not the
        // current text. afterTextChanged replaces it, so typing a ninth character into a loaded
        // 8-character password shows 8/63, then 9/63.
        fragment.wifiPasswordHintText.setText(fragment.wifiPassword.length() + "/63");
    }

    @Override
    @Injected
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        String s = fragment.wifiPasswordEditor.getText().toString();
        // Non-ASCII characters are rejected only on supported models, while the
        // adminPasswordValidator character check runs on every model; both failures report the
        // same message.
        if(ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            unsupportedCharFound = fragment.adminPasswordValidator.hasNonAsciiChar(s);
        } else {
            unsupportedCharFound = false;
        }
        reservedCharFound = fragment.adminPasswordValidator.hasInvalidChar(s);
        if(unsupportedCharFound) {
            fragment.setWifiPasswordStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if(reservedCharFound) {
            fragment.setWifiPasswordStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else {
            // With valid characters the length still decides: "abc1234" fails with the 8-character
            // message and "abc12345" passes.
            if(fragment.wifiPasswordEditor.getText().toString().length() < 8) {
                fragment.setWifiPasswordStatus(false, fragment.activity.getResources().getString(R.string.edittext_length_required_8));
            } else {
                fragment.setWifiPasswordStatus(true, "");
            }
        }
    }
}
