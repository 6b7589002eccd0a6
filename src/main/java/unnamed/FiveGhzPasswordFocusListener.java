/*
 * Puts the settings form into its fiveGhz password editing look each time this field's focus
 * changes. It marks the wifi password as changed, re-enables invisibleEditText and opens
 * extraView. It then paints the fiveGhz password row with the selected colors and shadow_pass,
 * while the other four rows get the unselected colors and shadow_normal. All five error texts are
 * cleared, so old validation messages vanish until a text watcher sets them again.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class FiveGhzPasswordFocusListener implements View.OnFocusChangeListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    FiveGhzPasswordFocusListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v, Conversions.booleanObject(hasFocus));
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // Focusing this field, even without typing, sets wifiPasswordChanged, the same flag the
        // dialog listeners set.
        fragment.wifiPasswordChanged = true;

        // Re-enables invisibleEditText, which SubmitEditorActionListener disables after moving
        // focus to it.
        fragment.invisibleEditText.setEnabled(true);
        // Only the fiveGhz SSID, fiveGhz password and admin hints are toggled; the wifi SSID and
        // wifi password hints keep whatever visibility they had.
        fragment.fiveGhzSsidHintText.setVisibility(View.GONE);
        fragment.fiveGhzPasswordHintText.setVisibility(View.VISIBLE);
        fragment.adminPasswordHintText.setVisibility(View.GONE);

        // extraView is shown only if it was hidden. measure(0, 0) then remeasures scrollView with
        // unspecified bounds, so the added view is taken into account.
        if (fragment.extraView.getVisibility() != View.VISIBLE) {
            fragment.extraView.setVisibility(View.VISIBLE);
            fragment.scrollView.measure(0, 0);
        }

        // Set view effects
        fragment.wifiSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiSsidEditor.setBackgroundResource(R.drawable.shadow_normal);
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

        // The focused row alone uses label_selected, edit_text and shadow_pass; the other four
        // rows use label_unselected, edit_unselected and shadow_normal.
        fragment.fiveGhzPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.fiveGhzPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.fiveGhzPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
        fragment.fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_pass);
        fragment.fiveGhzPasswordErrorText.setText("");

        fragment.adminPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.adminPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);
        fragment.adminPasswordErrorText.setText("");
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", FiveGhzPasswordFocusListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","onFocusChange","com.telvetor.fragment.GatewaySettingFragment$11","android.view.View:boolean","v:hasFocus","","void"),639);
    }
}
