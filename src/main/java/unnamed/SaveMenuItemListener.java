/*
 * Handles the toolbar save item. It checks field lengths and, on supported models, the admin
 * password's makeup before calling saveSettings. Every path returns false, whether or not settings
 * are saved. A failed length check shows no message, while a rejected admin password is reported
 * through setAdminPasswordStatus.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.telvetor.multy.oneconnect.R;

class SaveMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final GatewaySettingFragment fragment;

    static {
        initJoinPoints();
    }

    SaveMenuItemListener(GatewaySettingFragment gatewaysettingfragment) {
        fragment = gatewaysettingfragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Report this execution to the tracing aspect
        JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, item);
        AspectHelper.getAspect().logMethodCall(methodJoinPoint);
        // While AppGlobals.scanning is set, nothing is checked or saved.
        if (AppGlobals.scanning) {
            return false;
        }

        // Both SSIDs need at least 1 character and both passwords at least 8. The admin password
        // must be empty or at least passwordMinLength long. A 7-character wifi password stops here
        // with no message.
        if ((fragment.wifiSsidEditor.getText().toString().length() < 1) || (fragment.wifiPasswordEditor.getText().toString().length() < 8) || (fragment.fiveGhzSsidEditor.getText().toString().length() < 1) || (fragment.fiveGhzPasswordEditor.getText().toString().length() < 8) || (fragment.adminPasswordEditor.getText().toString().length() != 0 && fragment.adminPasswordEditor.getText().toString().length() < fragment.passwordMinLength)) {
            return false;
        }

        fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);

        if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            // The pattern requires a letter, a digit and at least five printable ASCII characters
            // from space to tilde: "abc12" passes, while "abcde" fails for lack of a digit.
            if (fragment.adminPasswordEditor.getText().length() != 0 && !fragment.adminPasswordEditor.getText().toString().matches("^(?=.*[a-zA-Z])(?=.*[0-9])([ -~]){5,}$")) {
                Log.d(GatewaySettingFragment.TAG, "The password must contain at least one numeric character and one alphanumeric character.");
                fragment.setAdminPasswordStatus(false, fragment.activity.getResources().getString(R.string.insecurity_admin_password));
                return false;
            } else {
                fragment.saveSettings();
            }
        } else {
            fragment.saveSettings();
        }

        return false;
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("GatewaySettingFragment.java", SaveMenuItemListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","onMenuItemClick","com.telvetor.fragment.GatewaySettingFragment$19","android.view.MenuItem","item","","boolean"),961);
    }
}
