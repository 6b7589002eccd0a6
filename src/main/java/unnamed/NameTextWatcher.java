/*
 * Validates the fiveGhz SSID on each edit and keeps its "n/32" counter current. onTextChanged
 * checks the editor's whole text and reports through setFiveGhzSsidStatus. afterTextChanged then
 * refreshes the counter and calls updateDoneButton.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class NameTextWatcher implements TextWatcher {
  private boolean hasUnsupportedChar;
  private boolean hasInvalidChar;
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    NameTextWatcher(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void afterTextChanged(Editable s) {
        fragment.fiveGhzSsidHintText.setText(fragment.fiveGhzSsidEditor.getText().length() + "/32");

        fragment.updateDoneButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The pre-edit counter is taken from the fragment's wifiSsid string rather than from this
        // editor.
        fragment.fiveGhzSsidHintText.setText(fragment.wifiSsid.length() + "/32");
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        String ssid = fragment.fiveGhzSsidEditor.getText().toString();

        // On models that are not supported, both flags come from the same hasInvalidChar call, so
        // the two checks agree. On supported models, non-ASCII text is caught first.
        if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            hasUnsupportedChar = fragment.ssidValidator.hasNonAsciiChar(ssid);
        } else {
            hasUnsupportedChar = fragment.ssidValidator.hasInvalidChar(ssid);
        }
        hasInvalidChar = fragment.ssidValidator.hasInvalidChar(ssid);

        // Both character failures share one message. An empty SSID has no rejected characters, so
        // it falls through to the 1-character minimum: "" gets edittext_length_required_1, while
        // "home" is accepted.
        if (hasUnsupportedChar) {
            fragment.setFiveGhzSsidStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (hasInvalidChar) {
            fragment.setFiveGhzSsidStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if (fragment.fiveGhzSsidEditor.getText().toString().length() < 1) {
            fragment.setFiveGhzSsidStatus(false, fragment.activity.getResources().getString(R.string.edittext_length_required_1));
        } else {
            fragment.setFiveGhzSsidStatus(true, "");
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Runs once from the static block, so joinPoint is set before the first edit reaches
     * onTextChanged.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("GatewaySettingFragment.java", NameTextWatcher.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onTextChanged","com.telvetor.fragment.GatewaySettingFragment$10","java.lang.CharSequence:int:int:int","s:start:before:count","","void"),590);
    }

}
