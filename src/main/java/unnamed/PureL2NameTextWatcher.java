/*
 * Validates the device-name field as it changes. On each change it logs through the shared aspect,
 * copies the text to the fragment's static currentText, checks it for disallowed characters, emoji
 * and non-ASCII characters, and passes the outcome to showNameValidation. afterTextChanged then
 * refreshes the count hint and disables Done for an empty name. The flags are held per watcher and
 * recomputed on every change.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.telvetor.multy.oneconnect.R;

class PureL2NameTextWatcher implements TextWatcher {

    final PureL2DeviceInfoFragment fragment;

    PureL2NameTextWatcher(PureL2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart changeJoinPoint;

    private boolean hasSpecialChars;
    private boolean hasBlockedChars;
    private boolean lengthValid;


    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PureL2DeviceInfoFragment.java", PureL2NameTextWatcher.class);
        changeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onTextChanged",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment$3",
                        "java.lang.CharSequence:int:int:int",
                        "s:start:before:count",
                        "",
                        "void"),
                286);
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // For example, 7 characters on a supported model shows "7/30".
        fragment.nameHintText.setText(String.valueOf(fragment.nameEdit.getText().length()) + "/" + fragment.maxNameLength);

        // afterTextChanged runs after onTextChanged, so an empty name ends with Done disabled even
        // though validation just enabled it.
        if(fragment.nameEdit.getText().toString().length() < 1){

            if (fragment.editMenuItem != null) {
                fragment.editMenuItem.setEnabled(false);


                fragment.editMenuItem.setIcon(R.drawable.icon_done_disable);

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        JoinPoint tjp = Factory.makeJP(changeJoinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});

        AspectHelper.getAspect().logMethodCall(tjp);

        fragment.currentText = fragment.nameEdit.getText().toString();

        // The non-short-circuit | runs both checks, and a hit in either counts as special
        // characters.
        hasSpecialChars = fragment.nameValidator.hasInvalidChar(fragment.currentText)
                | fragment.nameValidator.hasEmoji(fragment.currentText);

        hasBlockedChars = fragment.nameValidator.hasNonAsciiChar(fragment.currentText);

        if(fragment.nameEdit.getText().length() >= 0){

            lengthValid = true;
        }else{

            lengthValid = false;
        }


        if (start == fragment.currentText.length()) {
            Log.d(PureL2DeviceInfoFragment.TAG, "edit after last character");

        }

        // Both kinds of failure show the same unsupported-character message; only a name that
        // passes all three checks enables Done.
        if( hasSpecialChars ) {

            fragment.showNameValidation(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        }else if(hasBlockedChars){

            fragment.showNameValidation(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else {

            fragment.showNameValidation(true, "");

        }


    }
}
