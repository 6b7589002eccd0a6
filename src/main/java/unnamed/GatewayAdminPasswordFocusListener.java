/*
 * Switches the settings form to its admin password editing look each time that field's focus
 * changes. The admin password is flagged as changed, invisibleEditText is re-enabled and extraView
 * is opened. The admin row is then painted with the selected colors and shadow_pass, while the
 * wifi SSID, wifi password, fiveGhz SSID and fiveGhz password rows are painted unselected. It
 * mirrors the other field focus listeners and differs only in which row, flag and hints it
 * targets.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class GatewayAdminPasswordFocusListener implements View.OnFocusChangeListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    GatewayAdminPasswordFocusListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v, Conversions.booleanObject(hasFocus));
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // The flag is set on focus alone, before any text is typed.
        fragment.adminPasswordChanged = true;

        fragment.invisibleEditText.setEnabled(true);
        // Only the wifi SSID, wifi password and admin hints are toggled; the fiveGhz hints keep
        // their current visibility.
        fragment.wifiSsidHintText.setVisibility(View.GONE);
        fragment.wifiPasswordHintText.setVisibility(View.GONE);
        fragment.adminPasswordHintText.setVisibility(View.VISIBLE);

        // The guard means an already visible extraView is not shown again. scrollView is
        // remeasured, with unspecified bounds from measure(0, 0), only when extraView was hidden.
        if (fragment.extraView.getVisibility() != View.VISIBLE) {
            fragment.extraView.setVisibility(View.VISIBLE);
            fragment.scrollView.measure(0, 0);
        }

        // Set view effects
        fragment.wifiSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiSsidEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.wifiPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.wifiPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.wifiPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.fiveGhzSsidTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzSsidHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));

        // Error texts are cleared for the fiveGhz SSID, fiveGhz password, wifi password and admin
        // rows; wifiSsidErrorText is left as it is.
        fragment.fiveGhzSsidErrorText.setText("");

        fragment.fiveGhzSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzSsidEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.fiveGhzPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.fiveGhzPasswordErrorText.setText("");

        fragment.wifiPasswordErrorText.setText("");

        // The admin row is the only one given label_selected, edit_text and shadow_pass.
        fragment.adminPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.adminPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.adminPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
        fragment.adminPasswordEditor.setBackgroundResource(R.drawable.shadow_pass);
        fragment.adminPasswordErrorText.setText("");
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Builds the static descriptor once. The static block calls this at class load, and joinPoint
     * has no initializer, so nothing resets the value afterwards.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("GatewaySettingFragment.java", GatewayAdminPasswordFocusListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onFocusChange","com.telvetor.fragment.GatewaySettingFragment$14","android.view.View:boolean","v:hasFocus","","void"),762);
    }
}
