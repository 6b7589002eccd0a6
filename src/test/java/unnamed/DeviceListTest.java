package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.oneconnect.WelcomeActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The device list: the search for gateways and the choice of one (jobs D1 to D7). */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    static void seed(String name) {
        System.setProperty(Gateway.DATA_PROPERTY, DeviceListTest.class.getResource("/unnamed/" + name).getPath());
    }

    /** Starts the app as a returning user would, and lets it run until the device list settles. */
    static PhoneMainActivity startOnDeviceList() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setWelcome(false);
        WelcomeActivity welcome = AppHost.startWelcome().get();
        AppHost.run(1600);
        PhoneMainActivity main = AppHost.follow(welcome, PhoneMainActivity.class).get();
        AppHost.runUntil(() -> !AppGlobals.scanning, 5000);
        return main;
    }

    static ListView list() {
        return ((DeviceListFragment) PhoneMainActivity.currentFragment).deviceList;
    }

    static void pick(int position) {
        shadowOf(list()).performItemClick(position);
        AppHost.run(100);
    }

    static boolean loggedInTo(String lanIp) {
        return AppGlobals.ready && lanIp.equals(new GatewayApi().getGatewayLanIp());
    }

    @Test
    public void searchListsTheGatewaysFoundLeavingOutType1() {
        seed("gateways-several.properties");
        startOnDeviceList();
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        assertEquals(2, list().getCount());
        AppHost.run(500);
        assertEquals(java.util.List.of("XMG3927-B50A", "Attic"), AppHost.texts(list()));
        assertEquals(2, AppGlobals.cachedItems.size());
    }

    @Test
    public void pickingOneOfSeveralLogsIntoIt() {
        seed("gateways-several.properties");
        startOnDeviceList();
        pick(1);
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 5000));
        assertTrue(loggedInTo("192.168.10.1"));
        assertEquals("VMG8825-T50", AppGlobals.deviceName);
    }

    @Test
    public void aSingleGatewayIsLoggedIntoAtOnce() {
        PhoneMainActivity main = startOnDeviceList();
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 5000));
        assertEquals("1234", new GatewayPasswordDb(main).lookupPassword("S192Y40012345"));
    }

    @Test
    public void retryAfterTheLoginLimitSearchesAgain() {
        seed("gateways-several.properties");
        startOnDeviceList();
        pick(0);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(limit.isShowing());
        ListView before = list();
        Object adapter = before.getAdapter();
        AppHost.tap(limit.findViewById(R.id.ok));
        assertFalse(limit.isShowing());
        assertTrue(AppHost.runUntil(() -> list().getAdapter() != null && list().getAdapter() != adapter, 5000));
        pick(1);
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 5000));
        assertTrue(loggedInTo("192.168.10.1"));
    }

    @Test
    public void noWifiDialogOpensTheWifiSettings() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        PhoneMainActivity main = startOnDeviceList();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(AppGlobals.cachedItems);
        AppHost.tap(dialog.findViewById(R.id.ok));
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }
}
