/*
 * Returns the settings form to its neutral look whenever the attached view changes focus. Every
 * hint is hidden, and all five rows get the unselected label and text colors with the
 * shadow_normal background: wifi SSID, wifi password, fiveGhz SSID, fiveGhz password and admin
 * password. Unlike the field focus listeners, it sets no changed flag, leaves invisibleEditText
 * and extraView alone, and clears no error text, so validation messages stay visible.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class GatewaySettingResetFocusListener implements View.OnFocusChangeListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    GatewaySettingResetFocusListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, v, Conversions.booleanObject(hasFocus));
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // All five hint views are hidden, including the fiveGhz ones that some field focus
        // listeners leave untouched.
        fragment.wifiSsidHintText.setVisibility(View.GONE);
        fragment.wifiPasswordHintText.setVisibility(View.GONE);
        fragment.fiveGhzSsidHintText.setVisibility(View.GONE);
        fragment.fiveGhzPasswordHintText.setVisibility(View.GONE);
        fragment.adminPasswordHintText.setVisibility(View.GONE);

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
        fragment.fiveGhzSsidEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzSsidEditor.setBackgroundResource(R.drawable.shadow_normal);

        fragment.fiveGhzPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.fiveGhzPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);

        // The admin row is reset too, so focusing this view also removes the admin row's
        // shadow_pass highlight.
        fragment.adminPasswordTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_unselected));
        fragment.adminPasswordEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));
        fragment.adminPasswordEditor.setBackgroundResource(R.drawable.shadow_normal);
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Called from the static block at class load. The joinPoint field declared above has no
     * initializer, so the value assigned here is kept.
     */
    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", GatewaySettingResetFocusListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","onFocusChange","com.telvetor.fragment.GatewaySettingFragment$17","android.view.View:boolean","v:hasFocus","","void"),885);
    }
}
