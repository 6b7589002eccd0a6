/*
 * Validates the fiveGhz password on each edit and keeps its "n/63" counter current, following the
 * TextWatcher call order of beforeTextChanged, onTextChanged, then afterTextChanged. The check in
 * onTextChanged reads the editor's full text rather than only the changed span and reports through
 * setFiveGhzPasswordStatus. afterTextChanged then refreshes the counter and calls
 * updateDoneButton.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class KeyTextWatcher implements TextWatcher {
    private boolean hasUnsupportedChar;
    private boolean hasInvalidChar;
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    KeyTextWatcher(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void afterTextChanged(Editable s) {
        // For example, a 9-character password shows "9/63".
        fragment.fiveGhzPasswordHintText.setText(fragment.fiveGhzPasswordEditor.getText().length() + "/63");

        fragment.updateDoneButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The pre-edit counter comes from pendingFiveGhzPassword, not from the editor.
        fragment.fiveGhzPasswordHintText.setText(fragment.pendingFiveGhzPassword.length() + "/63");
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        String pswd = fragment.fiveGhzPasswordEditor.getText().toString();

        // Non-ASCII detection uses the wifi password validator and applies only on supported
        // models; on other models nothing counts as unsupported by this test.
        if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            hasUnsupportedChar = fragment.wifiPasswordValidator.hasNonAsciiChar(pswd);
        } else {
            hasUnsupportedChar = false;
        }

        // The invalid-character check runs on every model.
        hasInvalidChar = fragment.wifiPasswordValidator.hasInvalidChar(pswd);

        // Checks run in order and the first failure wins. A 7-character "pass123" with no rejected
        // characters fails the 8-character minimum, while the 9-character "password1" passes.
        // There is no separate empty case, so an empty field shows the length message.
        if (hasUnsupportedChar) {
            fragment.setFiveGhzPasswordStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (hasInvalidChar) {
            fragment.setFiveGhzPasswordStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (fragment.fiveGhzPasswordEditor.getText().toString().length() < 8) {
            fragment.setFiveGhzPasswordStatus(false, fragment.activity.getResources().getString(R.string.edittext_length_required_8));
        } else {
            fragment.setFiveGhzPasswordStatus(true, "");
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", KeyTextWatcher.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","onTextChanged","com.telvetor.fragment.GatewaySettingFragment$13","java.lang.CharSequence:int:int:int","s:start:before:count","","void"),711);
    }
}
