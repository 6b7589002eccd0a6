/*
 * Restyles the gateway settings form whenever the Wi-Fi password field's focus changes, so that
 * this field looks selected and the other four fields look unselected. It works only through
 * fields of the shared GatewaySettingFragment. It also sets that fragment's wifiSsidChanged flag,
 * which SaveGatewayWifiSettingsTask later reads to decide whether Wi-Fi settings are queued. The
 * isFocus argument is never checked, so the same restyling runs both when focus arrives and when
 * it leaves.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class WifiPasswordFocusListener implements View.OnFocusChangeListener {

    /**
     * Shared fragment whose views and flags this listener reads and writes; its views must be
     * bound before any focus event arrives.
     */
    final GatewaySettingFragment fragment;
    WifiPasswordFocusListener(GatewaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Injected
    public void onFocusChange(View view, boolean isFocus) {
        // Setting wifiSsidChanged on any focus change makes a later SaveGatewayWifiSettingsTask
        // run queue both bands' SSIDs, passwords and security, even if no text was edited.
        fragment.wifiSsidChanged = true;

        // Re-enables invisibleEditText, which GatewayInfoTask and SaveGatewayWifiSettingsTask
        // disable after parking focus on it.
        fragment.invisibleEditText.setEnabled(true);
        // Only this field's hint is shown, and the wifi SSID and admin hints are hidden; the two 5
        // GHz hints keep whatever visibility they had.
        fragment.wifiSsidHintText.setVisibility(View.GONE);
        fragment.wifiPasswordHintText.setVisibility(View.VISIBLE);
        fragment.adminPasswordHintText.setVisibility(View.GONE);

        if (fragment.extraView.getVisibility() != View.VISIBLE) {
            fragment.extraView.setVisibility(View.VISIBLE);

            // Re-measures the scroll view with unbounded specs so its measured size includes the
            // newly shown extraView; this happens only when extraView was not already visible.
            fragment.scrollView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }

        fragment.wifiSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiSsidEditor.setBackgroundResource(R.drawable.shadow_normal);
        fragment.wifiSsidErrorText.setText("");

        // Only this group gets label_selected, edit_text and shadow_pass; the other four groups
        // get label_unselected, edit_unselected and shadow_normal, and all five error texts are
        // cleared.
        fragment.wifiPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.wifiPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.wifiPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
        fragment.wifiPasswordEditor.setBackgroundResource(R.drawable.shadow_pass);
        fragment.wifiPasswordErrorText.setText("");

        fragment.fiveGhzSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzSsidEditor.setBackgroundResource(R.drawable.shadow_normal);
        fragment.fiveGhzSsidErrorText.setText("");

        fragment.fiveGhzPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);
        fragment.fiveGhzPasswordErrorText.setText("");

        fragment.adminPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.adminPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);
        fragment.adminPasswordErrorText.setText("");
    }
}
