/*
 * Validates the admin password as it is typed and keeps its length counter current. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit. The middle
 * call checks the editor's new text and reports the result through setAdminPasswordStatus.
 * afterTextChanged then rewrites the counter and calls updateDoneButton once the status is set.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class GatewayAdminPasswordTextWatcher implements TextWatcher {
  /**
   * Hold the results of the latest check; they are only read within the same onTextChanged call.
   */
  private boolean hasUnsupportedChar;
  private boolean hasInvalidChar;
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    GatewayAdminPasswordTextWatcher(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void afterTextChanged(Editable s) {
        // Shows the length over 30; for example, 12 characters gives "12/30".
        fragment.adminPasswordHintText.setText(fragment.adminPasswordEditor.getText().length() + "/30");

        fragment.updateDoneButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The pre-edit counter is taken from pendingAdminPassword rather than from the editor.
        fragment.adminPasswordHintText.setText(fragment.pendingAdminPassword.length() + "/30");
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        String pswd = fragment.adminPasswordEditor.getText().toString();

        // On supported models only non-ASCII characters count as unsupported; on other models the
        // admin validator's invalid-character check is used.
        if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            hasUnsupportedChar = fragment.adminPasswordValidator.hasNonAsciiChar(pswd);
        } else {
            hasUnsupportedChar = fragment.adminPasswordValidator.hasInvalidChar(pswd);
        }
        hasInvalidChar = fragment.wifiPasswordValidator.hasInvalidChar(pswd);

        // An empty password is accepted with no message, which matches SaveMenuItemListener
        // skipping the admin checks for an empty field. Both character failures show the same
        // message. The length check runs last, so with a passwordMinLength of 5 the text "ab"
        // reaches the lengthRequirementMessage branch only if it has no rejected characters.
        if (fragment.adminPasswordEditor.getText().length() == 0) {
            fragment.setAdminPasswordStatus(true, "");
        } else if (hasUnsupportedChar) {
            fragment.setAdminPasswordStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (hasInvalidChar) {
            fragment.setAdminPasswordStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (fragment.adminPasswordEditor.getText().toString().length() < fragment.passwordMinLength) {
            fragment.setAdminPasswordStatus(false, fragment.lengthRequirementMessage);
        } else {
            fragment.setAdminPasswordStatus(true, "");
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", GatewayAdminPasswordTextWatcher.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","onTextChanged","com.telvetor.fragment.GatewaySettingFragment$16","java.lang.CharSequence:int:int:int","s:start:before:count","","void"),835);
    }
}
