/*
 * Mirrors the Wi-Fi SSID into the 5 GHz SSID field, keeps a length counter, checks the characters
 * and length, and refreshes the done button on every edit. Whether getAddExtender() returns 2401
 * decides both the mirrored form and the counter limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class GatewaySsidTextWatcher implements TextWatcher {

    private boolean reservedCharFound;
    private boolean unsupportedCharFound;

    final GatewaySettingFragment fragment;
    GatewaySsidTextWatcher(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Mirror the SSID into the 5 GHz SSID field
        if(AppGlobals.featureInfo.getAddExtender() == 2401) {
            // With 2401 the copy is exact and the counter is out of 32. Otherwise "home" becomes
            // "home_5G" and the counter is out of 29; 29 plus the three suffix characters makes
            // 32.
            fragment.fiveGhzSsidEditor.setText(fragment.wifiSsidEditor.getText().toString());
            fragment.wifiSsidHintText.setText(String.valueOf(fragment.wifiSsidEditor.getText().length() + "/32"));
        } else {
            fragment.fiveGhzSsidEditor.setText(fragment.wifiSsidEditor.getText().toString() + "_5G");
            fragment.wifiSsidHintText.setText(String.valueOf(fragment.wifiSsidEditor.getText().length() + "/29"));
        }

        fragment.updateDoneButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if(AppGlobals.featureInfo.getAddExtender() == 2401) {
            // Shows the loaded wifiSsid length before each edit; afterTextChanged then overwrites
            // it with the current length.
            fragment.wifiSsidHintText.setText(fragment.wifiSsid.length() + "/32");
        } else {
            fragment.wifiSsidHintText.setText(fragment.wifiSsid.length() + "/29");
        }
    }

    @Override
    @Injected
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Supported models use hasNonAsciiChar and others hasInvalidChar, both on
        // wifiPasswordValidator. The pattern is checked on every model.
        String s = fragment.wifiSsidEditor.getText().toString();
        if(ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            unsupportedCharFound = fragment.wifiPasswordValidator.hasNonAsciiChar(s);
        } else {
            unsupportedCharFound = fragment.wifiPasswordValidator.hasInvalidChar(s);
        }
        // On unsupported models this repeats the hasInvalidChar call made just above, so both
        // flags match; either flag leads to the same message.
        reservedCharFound = fragment.wifiPasswordValidator.hasInvalidChar(s);

        if(unsupportedCharFound) {
            fragment.setWifiSsidStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else if(reservedCharFound) {
            fragment.setWifiSsidStatus(false, fragment.getResources().getString(R.string.edittext_no_support_character));
        } else {
            // An empty SSID is the only length failure, so a single character passes.
            if(fragment.wifiSsidEditor.getText().toString().length() < 1) {
                fragment.setWifiSsidStatus(false, fragment.activity.getResources().getString(R.string.edittext_length_required_1));
            } else {
                fragment.setWifiSsidStatus(true, "");
            }
        }
    }
}
