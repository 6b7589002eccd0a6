/*
 * Checks the device name as the user types and keeps the counter hint and the edit menu item in
 * step with it. onTextChanged logs the call through the aspect and copies the editor text into the
 * static ClientDeviceInfo.savedValue. It then checks that text with the fragment's input filter
 * helper and reports the result through updateNameValidity. afterTextChanged refreshes the
 * length/max hint and disables the menu item when the field is empty.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.telvetor.multy.oneconnect.R;

class DeviceNameTextWatcher implements TextWatcher {

    static {
        initJoinPoints();
    }

    /**
     * Static description of onTextChanged used to build each join point sent to the aspect; the
     * static initializer fills it before any instance exists.
     */
    private static JoinPoint.StaticPart staticPart;
    final ClientDeviceInfo fragment;
    private boolean hasText;
    private boolean hasInvalidChars;
    private boolean hasRestrictedChar;


    DeviceNameTextWatcher(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Shows the current length against the fragment's limit, for example "5/20" for five
        // characters and a limit of 20.
        fragment.nameEditorHint.setText(String.valueOf(fragment.deviceNameEditor.getText().length()) + "/" + String.valueOf(fragment.maxNameLength));

        // Only the empty case is handled here; this method never re-enables the item.
        if (fragment.deviceNameEditor.getText().toString().length() < 1) {

            // The menu item may not exist yet, hence the null check.
            if (fragment.editMenuItem != null) {

                fragment.editMenuItem.setEnabled(false);
                fragment.editMenuItem.setIcon(R.drawable.icon_done_disable);

            }

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        JoinPoint jp = Factory.makeJP(staticPart, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
        AspectHelper.getAspect().logMethodCall(jp);

        // Reads the editor rather than the s argument; savedValue is static, so it holds the
        // latest text across all instances.
        ClientDeviceInfo.savedValue = fragment.deviceNameEditor.getText()
                .toString();

        // Non-ASCII characters and emoji both count as invalid; the non-short-circuit | runs both
        // checks every time.
        hasInvalidChars = (fragment.inputFilterHelper.hasNonAsciiChar(ClientDeviceInfo.savedValue)
                | fragment.inputFilterHelper.hasEmoji(ClientDeviceInfo.savedValue));

        hasRestrictedChar = fragment.inputFilterHelper.hasInvalidChar(ClientDeviceInfo.savedValue);

        if (fragment.deviceNameEditor.getText().length() >= 0) {

            hasText = true;

        } else {

            hasText = false;

        }

        if (start == ClientDeviceInfo.savedValue.length()) {

            Log.d(ClientDeviceInfo.TAG, "edit after last character");

        }

        // Both failure branches pass the same message, so which check failed does not change what
        // the user sees.
        if (hasInvalidChars) {

            fragment.updateNameValidity(false, fragment.getResources().getString(R.string.edittext_no_support_character));

        } else if (hasRestrictedChar) {

            fragment.updateNameValidity(false, fragment.getResources().getString(R.string.edittext_no_support_character));

        } else {

            fragment.updateNameValidity(true, "");

        }

    }

    /**
     * Builds the static part once, with kind "method-execution" and the method's signature,
     * parameter types and names.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ClientDeviceInfoFragment.java", DeviceNameTextWatcher.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.telvetor.fragment.ClientDeviceInfoFragment$7", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 519);
    }
}
