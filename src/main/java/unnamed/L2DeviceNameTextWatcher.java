/*
 * Checks the device name while it is typed. On each change it caches the text in the static
 * L2DeviceInfoFragment.cachedLabel and checks it with the fragment's inputValidator. It then
 * reports valid or invalid through setNameStatus. After each change it refreshes a "length/max"
 * counter and disables the edit item when the field is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.telvetor.multy.oneconnect.R;

class L2DeviceNameTextWatcher implements TextWatcher {
    final L2DeviceInfoFragment fragment;
    /**
     * True when the text contains non-ASCII characters or emoji.
     */
    private boolean hasUnsupportedChar;
    private boolean hasInvalidChar;
    private boolean hasText;

    L2DeviceNameTextWatcher(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        L2DeviceInfoFragment.cachedLabel = fragment.nameEditText.getText().toString();
        // The single | evaluates both checks on every change; either one marks the name as
        // unsupported.
        if (fragment.inputValidator.hasNonAsciiChar(L2DeviceInfoFragment.cachedLabel) |
                fragment.inputValidator.hasEmoji(L2DeviceInfoFragment.cachedLabel)) {
            hasUnsupportedChar = true;
        } else {
            hasUnsupportedChar = false;
        }

        hasInvalidChar = fragment.inputValidator.hasInvalidChar(L2DeviceInfoFragment.cachedLabel);

        if (fragment.nameEditText.getText().length() >= 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        if (start == L2DeviceInfoFragment.cachedLabel.length()) {
            Log.d(L2DeviceInfoFragment.TAG, "edit after last character");
        }

        // Unsupported and invalid characters show the same message. Only a name that passes both
        // checks is reported valid, with an empty message.
        if (hasUnsupportedChar) {
            fragment.setNameStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (hasInvalidChar) {
            fragment.setNameStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else {
            fragment.setNameStatus(true, "");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, 5 typed characters and a maxNameLength of 20 show "5/20".
        fragment.nameHintText.setText(String.valueOf(fragment.nameEditText.getText().length()) + "/" + fragment.maxNameLength);

        // This watcher only ever disables the item, and only for an empty field.
        if (fragment.nameEditText.getText().toString().length() < 1) {
            if (fragment.editMenuItem != null) {
                fragment.editMenuItem.setEnabled(false);
                fragment.editMenuItem.setIcon(R.drawable.icon_done_disable);
            }
        }
    }
}
