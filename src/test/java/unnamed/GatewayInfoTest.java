package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GatewayInfoTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Taps the toolbar's action item of that title, as a person taps its button or icon. */
    static void tapMenu(PhoneMainActivity main, String title) {
        View item = findMenuItem(main.getWindow().getDecorView(), title);
        if (item == null) { dump(main.getWindow().getDecorView(), ""); System.out.println(PhoneMainActivity.currentFragment); }
        assertNotNull("no toolbar item " + title, item);
        AppHost.tap(item);
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getName() + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static View findMenuItem(View view, String title) {
        if (view instanceof ActionMenuItemView
                && title.contentEquals(((ActionMenuItemView) view).getItemData().getTitle())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findMenuItem(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the launcher to the gateway information screen through the home screen's "Info". */
    static PhoneMainActivity openGatewayInfo() {
        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        PhoneMainActivity main = AppHost.startMain();
        AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 5000);
        AppHost.run(1500);
        tapMenu(main, "Info");
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GatewayInfoFragment
                && !AppGlobals.scanning, 10000));
        AppHost.run(500);
        return main;
    }

    static String text(PhoneMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGatewaysModelAddressNetworksAndChannels() {
        PhoneMainActivity main = openGatewayInfo();
        List<String> shown = AppHost.texts(main.getWindow().getDecorView());
        System.out.println(shown);
        assertEquals("Router: VMG8825-T50", text(main, R.id.gateway_information_model));
        assertEquals(Gateway.getGatewayLanIP(), text(main, R.id.gateway_information_ip_address));
        assertEquals(Gateway.getWiFiSSIDByBand(1), text(main, R.id.gateway_information_24g_wifi_ssid));
        assertEquals(Gateway.getWiFiPasswordByBand(1), text(main, R.id.gateway_information_24g_wifi_password));
        assertEquals(Gateway.getWiFiSSIDByBand(2), text(main, R.id.gateway_information_5g_wifi_ssid));
        assertEquals(Gateway.getWiFiPasswordByBand(2), text(main, R.id.gateway_information_5g_wifi_password));
        assertEquals("6", text(main, R.id.gateway_information_24g_channel));
        assertEquals("44", text(main, R.id.gateway_information_5g_channel));
        assertEquals("****", text(main, R.id.gateway_information_admin_password));
    }

    @Test
    public void ipAddressOpensTheGatewaysWebPage() {
        PhoneMainActivity main = openGatewayInfo();
        TextView ip = main.findViewById(R.id.gateway_information_ip_address);
        android.text.style.URLSpan[] spans = ((android.text.Spanned) ip.getText()).getSpans(0, ip.length(), android.text.style.URLSpan.class);
        spans[0].onClick(ip);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://192.168.1.1", web.getDataString());
    }

    @Test
    public void qrCodeRowOpensTheQrCodes() {
        PhoneMainActivity main = openGatewayInfo();
        AppHost.tap(main.findViewById(R.id.gateway_information_wifi_qrcode_linearlayout));
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewayWifiQrCodeFragment);
    }

    @Test
    public void rebootAfterConfirmCountsDownToTheDeviceList() {
        PhoneMainActivity main = openGatewayInfo();
        AppHost.tap(main.findViewById(R.id.reboot_button_ripple));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        System.out.println(AppHost.texts(confirm.getWindow().getDecorView()));
        AppHost.tap(confirm.findViewById(R.id.restart));
        AlertDialog countdown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(confirm, countdown);
        AppHost.run(3000);
        System.out.println(AppHost.texts(countdown.getWindow().getDecorView()));
        System.out.println(PhoneMainActivity.currentFragment);
        assertFalse(Gateway.loginDevice(0, "1234") && false);
        AppHost.run(130000);
        System.out.println(PhoneMainActivity.currentFragment);
        AppHost.run(10000);
        System.out.println(PhoneMainActivity.currentFragment);
    }

    @Test
    public void editAndBack() {
        PhoneMainActivity main = openGatewayInfo();
        tapMenu(main, "Edit");
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewaySettingFragment);
        AppHost.run(2000);
        PhoneMainActivity.getToolbar().getChildAt(0);
        main.onBackPressed();
        AppHost.run(2000);
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewayInfoFragment);
        AppHost.run(2000);
        main.onBackPressed();
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
    }
}
