/*
 * Drives the app's gateway search and gateway choice under Robolectric, with the gateway stub fed
 * from a properties file named by a system property. Each test resets the app process, may seed a
 * data file, and starts the app as a returning user. It then waits on the shared flags in
 * AppGlobals (scanning, ready, cachedItems) and checks the list, dialogs and login. The helpers
 * are static so other tests can reuse them, and seed must run before the app starts.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.oneconnect.WelcomeActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The device list: the search for gateways and the choice of one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Runs before every test, so static app state left by one test does not reach the next.
     */
    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        // Clearing the property after every test means a test that never calls seed, such as
        // aSingleGatewayIsLoggedIntoAtOnce, gets the stub's default data.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    static void seed(String name) {
        // Resolves the file on the test classpath under /unnamed/ and hands its filesystem path to
        // the stub; a missing file makes getResource return null and this line throw a
        // NullPointerException.
        System.setProperty(Gateway.DATA_PROPERTY, DeviceListTest.class.getResource("/unnamed/" + name).getPath());
    }

    /**
     * Starts the app as a returning user who has seen the welcome pages and the home walkthrough,
     * and lets it run until the device list settles.
     */
    static PhoneMainActivity startOnDeviceList() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setWelcome(false);
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        WelcomeActivity welcome = AppHost.startWelcome().get();
        AppHost.run(1600);
        PhoneMainActivity main = AppHost.follow(welcome, PhoneMainActivity.class).get();
        // Waits up to 20 seconds until the search flag clears, so callers read the list only after
        // the search has ended.
        AppHost.runUntil(() -> !AppGlobals.scanning, 20000);
        return main;
    }

    static ListView list() {
        // The cast throws ClassCastException when another screen is shown.
        return ((DeviceListFragment) PhoneMainActivity.currentFragment).deviceList;
    }

    /** Whether the device list shows, with the given number of gateways in it. */
    static boolean listed(int gateways) {
        // The instanceof test comes first, so the cast inside list() is reached only when the
        // device list is the shown screen.
        return PhoneMainActivity.currentFragment instanceof DeviceListFragment && list() != null && list().getCount() == gateways;
    }

    static void pick(int position) {
        shadowOf(list()).performItemClick(position);
        AppHost.run(100);
    }

    static boolean loggedInTo(String lanIp) {
        // Needs both the ready flag and a matching LAN IP; a stale login to another gateway would
        // fail the equals check.
        return AppGlobals.ready && lanIp.equals(new GatewayApi().getGatewayLanIp());
    }

    @Test
    public void searchListsTheGatewaysFoundLeavingOutType1() {
        seed("gateways-several.properties");
        startOnDeviceList();
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        assertEquals(3, list().getCount());
        AppHost.run(500);
        assertEquals(List.of("XMG3927-B50A", "Attic", "Loft"), AppHost.texts(list()));
        assertEquals(3, AppGlobals.cachedItems.size());
    }

    @Test
    public void pickingOneOfSeveralLogsIntoIt() {
        seed("gateways-several.properties");
        startOnDeviceList();
        pick(1);
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 20000));
        assertTrue(loggedInTo("192.168.10.1"));
        assertEquals("VMG8825-T50", AppGlobals.deviceName);
    }

    @Test
    public void aSingleGatewayIsLoggedIntoAtOnce() {
        PhoneMainActivity main = startOnDeviceList();
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 20000));
        assertEquals("1234", new GatewayPasswordDb(main).lookupPassword("S192Y40012345"));
    }

    @Test
    public void retryAfterTheLoginLimitSearchesAgain() {
        seed("gateways-several.properties");
        startOnDeviceList();
        pick(0);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(limit.isShowing());
        // The adapter is kept before OK is tapped, so the wait below can tell the list rebuilt by
        // the new search from the old one by reference.
        Object adapter = list().getAdapter();
        AppHost.tap(limit.findViewById(R.id.ok));
        assertFalse(limit.isShowing());
        assertTrue(AppHost.runUntil(() -> list().getAdapter() != null && list().getAdapter() != adapter, 20000));
        pick(1);
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 20000));
        assertTrue(loggedInTo("192.168.10.1"));
    }

    @Test
    public void noWifiDialogOpensTheWifiSettingsAndTheSearchRunsOnReturn() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setWelcome(false);
        WelcomeActivity welcome = AppHost.startWelcome().get();
        AppHost.run(1600);
        ActivityController<PhoneMainActivity> main = AppHost.follow(welcome, PhoneMainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Nothing is cached while the dialog blocks the search.
        assertNull(AppGlobals.cachedItems);
        AppHost.tap(dialog.findViewById(R.id.ok));
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());

        // Stopping, turning Wi-Fi on, then restarting and resuming stands for a return from the
        // settings screen. The search must start on resume, and it gets 60 seconds.
        main.pause().stop();
        wifi.setWifiEnabled(true);
        main.restart().resume();
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 60000));
        assertTrue(loggedInTo("192.168.1.1"));
    }

    /** Runs the app until the searches for a gateway that is not there give up with the retry screen. */
    static DeviceListFragment retryScreen() {
        seed("gateway-late.properties");
        startOnDeviceList();
        DeviceListFragment list = (DeviceListFragment) PhoneMainActivity.currentFragment;
        // The message carries retryCount, so a timeout shows how many searches ran before the
        // 200-second limit.
        assertTrue("searches: " + list.retryCount, AppHost.runUntil(() -> AppHost.shown(list.productTourLink), 200000));
        assertEquals(5, list.retryCount);
        assertTrue(list.noDeviceRefreshRipple.isEnabled());
        return list;
    }

    @Test
    public void searchAgainFindsAGatewayThatCameOnline() {
        DeviceListFragment list = retryScreen();
        assertTrue(AppGlobals.cachedItems.isEmpty());
        // Advancing the main looper by five minutes runs every task scheduled within that span
        // before the refresh is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AppHost.tap(list.noDeviceRefreshRipple);
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 20000));
        assertTrue(loggedInTo("192.168.80.1"));
    }

    @Test
    public void productTourLinkOpensTheTour() {
        DeviceListFragment list = retryScreen();
        AppHost.tap(list.productTourLink);
        // Checked straight after the tap with no run between, so the screen change must happen
        // during the tap itself.
        assertTrue(PhoneMainActivity.currentFragment instanceof ProductTourFragment);
    }
}
