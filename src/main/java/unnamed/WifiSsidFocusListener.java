/*
 * Puts the settings form into its wifi SSID editing look each time that field's focus changes.
 * wifiSsidChanged is set, invisibleEditText is re-enabled and extraView is opened. The wifi SSID
 * row is painted with label_selected, edit_text and shadow_pass, while the other four rows get
 * label_unselected, edit_unselected and shadow_normal. Every row's error text is cleared, so
 * messages left by the text watchers disappear until the next edit.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class WifiSsidFocusListener implements View.OnFocusChangeListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    WifiSsidFocusListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v, Conversions.booleanObject(hasFocus));
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // The flag is set on focus alone, before any character changes.
        fragment.wifiSsidChanged = true;

        fragment.invisibleEditText.setEnabled(true);
        // Only the wifi SSID, wifi password and admin hints are toggled; the fiveGhz SSID and
        // fiveGhz password hints keep their visibility.
        fragment.wifiSsidHintText.setVisibility(View.VISIBLE);
        fragment.wifiPasswordHintText.setVisibility(View.GONE);
        fragment.adminPasswordHintText.setVisibility(View.GONE);

        // extraView is shown, and scrollView remeasured with unspecified bounds from measure(0,
        // 0), only when extraView was not already visible.
        if (fragment.extraView.getVisibility() != View.VISIBLE) {
            fragment.extraView.setVisibility(View.VISIBLE);
            fragment.scrollView.measure(0, 0);
        }

        // Set view effects
        fragment.wifiSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.wifiSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.wifiSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
        fragment.wifiSsidEditor.setBackgroundResource(R.drawable.shadow_pass);
        // Error clearing starts with the focused row; the four other rows are cleared below.
        fragment.wifiSsidErrorText.setText("");

        fragment.wifiPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));

        fragment.wifiPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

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

        // The admin row is reset last, with the same unselected styling as the other rows.
        fragment.adminPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.adminPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);
        fragment.adminPasswordErrorText.setText("");
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Called from the static block at class load. joinPoint has no initializer of its own, so the
     * value set here is not overwritten.
     */
    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", WifiSsidFocusListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onFocusChange", "com.telvetor.fragment.GatewaySettingFragment$2", "android.view.View:boolean", "v:hasFocus", "", "void"), 266);
    }
}
