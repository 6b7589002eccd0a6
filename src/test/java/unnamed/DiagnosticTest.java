package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;
import com.telvetor.stubs.host.PhoneWifi;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Diagnostic, from the drawer, against the simulated gateway (the seed: a
 * VMG8825-T50 with an extender) and the phone's Wi-Fi as a test sets it: the gateway's two radios
 * (its 5 GHz BSSID is its 2.4 GHz one + 1) and the neighbours' networks. This host has no wlan0, so
 * the app reads the phone's MAC as 02:00:00:00:00:00: it finds no node for the phone in the
 * gateway's device list (the gateway's model is shown) and asks the gateway for no RSSI (the
 * gauge reads 0).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiagnosticTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private PhoneMainActivity main;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void endRun() throws Exception {
        // The gauge's poll timer stops on Stop or when the screen goes; end it with the run.
        if (PhoneMainActivity.currentFragment instanceof DiagnosticFragment) {
            AppProcess.cancelTimer(PhoneMainActivity.currentFragment, "pollTimer");
        }
    }

    /** The air around the phone: the gateway's radios and a neighbour on each band. */
    static ScanResult[] air() {
        return new ScanResult[] {
                PhoneWifi.network("HomeNet", "58:8b:f3:40:12:30", 2437, -45),
                PhoneWifi.network("HomeNet-5G", "58:8b:f3:40:12:31", 5220, -52),
                PhoneWifi.network("CornerCafe", "00:1a:2b:3c:4d:01", 2412, -78),
                PhoneWifi.network("Office-5G", "d8:07:b6:20:31:40", 5500, -83)};
    }

    /** A returning user on the home screen, the location permission granted or not. */
    private void startHome(boolean location) {
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance(app).setWelcome(false);
        AppSettings.getInstance(app).setMyNetworkWalkthrough(false);
        if (location) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        main = AppHost.startMain();
        // the drawer answers once the home screen has loaded
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment && !AppGlobals.scanning, 10000));
        AppHost.run(500);
    }

    /** Menu button, then "Diagnostic" in the drawer. */
    private void tapDiagnosticInDrawer() {
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        AppHost.tap(main.findViewById(R.id.diagnostic));
    }

    /** The diagnostic screen once the scan and the connection have been read. */
    private static DiagnosticFragment loaded() {
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DiagnosticFragment
                && ((DiagnosticFragment) PhoneMainActivity.currentFragment).startRipple != null
                && ((DiagnosticFragment) PhoneMainActivity.currentFragment).startRipple.getVisibility() == View.VISIBLE, 10000));
        AppHost.run(200);
        return (DiagnosticFragment) PhoneMainActivity.currentFragment;
    }

    /** Lets the given time pass with the screen drawn as it goes, as a display would. */
    static void frames(PhoneMainActivity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (long done = 0; done < millis; done += 50) {
            root.draw(new Canvas(bitmap));
            AppHost.run(50);
        }
    }

    private boolean touchable() {
        return (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }

    @Test
    public void locationPermissionIsAskedForAndDiagnosticOpensOnceGranted() {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air());
        PhoneWifi.connect(app, air()[0]);
        startHome(false);
        tapDiagnosticInDrawer();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);

        AppHost.tap(dialog.findViewById(R.id.ok));
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {LOCATION}, request.requestedPermissions);
        // the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(1, new String[] {LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("HomeNet", loaded().ssidText.getText().toString());
    }

    @Test
    public void showsTheNetworkBandAndNodeThePhoneIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air());
        PhoneWifi.connect(app, air()[1]);
        startHome(true);
        tapDiagnosticInDrawer();
        DiagnosticFragment diagnostic = loaded();
        assertEquals("HomeNet-5G", diagnostic.ssidText.getText().toString());
        assertEquals("5GHz", diagnostic.bandText.getText().toString());
        // the node: no wlan0 here, so the phone is not found among the gateway's devices and the
        // gateway's model (the seed's) is shown
        assertEquals("VMG8825-T50", diagnostic.modelText.getText().toString());
        assertTrue(AppHost.texts(diagnostic.getView()).containsAll(java.util.Arrays.asList("HomeNet-5G", "5GHz", "VMG8825-T50", "Start")));
        assertEquals(View.GONE, diagnostic.loadingBar.getVisibility());
        assertTrue(touchable());
        assertFalse(AppGlobals.scanning);
    }

    @Test
    public void aConnectionTheScanMissedStillFreesTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air());
        PhoneWifi.connect(app, PhoneWifi.network("HomeNet", "58:8b:f3:40:12:32", 2462, -60));
        startHome(true);
        tapDiagnosticInDrawer();
        DiagnosticFragment diagnostic = loaded();
        assertEquals("HomeNet", diagnostic.ssidText.getText().toString());
        assertEquals(View.GONE, diagnostic.loadingBar.getVisibility());
        assertTrue(touchable());
        assertFalse(AppGlobals.scanning);
    }

    @Test
    public void withoutWifiConnectionTheDeviceListComesBack() {
        PhoneWifi.scan(RuntimeEnvironment.getApplication(), air());
        startHome(true);
        tapDiagnosticInDrawer();
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DeviceListFragment, 10000));
    }

    @Test
    public void signalGaugeStartsAndStops() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air());
        PhoneWifi.connect(app, air()[0]);
        startHome(true);
        tapDiagnosticInDrawer();
        DiagnosticFragment diagnostic = loaded();
        assertEquals(View.GONE, diagnostic.rssiLayout.getVisibility());

        AppHost.tap(diagnostic.startButton);
        assertEquals("Stop", diagnostic.startButton.getText().toString());
        assertEquals(View.VISIBLE, diagnostic.rssiLayout.getVisibility());
        // the first poll comes after a second; without the phone's MAC the gateway is not asked
        // and the reading stays 0 dBm
        assertTrue(AppHost.runUntil(() -> "0".equals(diagnostic.rssiValue.getText().toString()), 40000));
        assertEquals(122, DiagnosticFragment.startAngle);

        AppHost.tap(diagnostic.startButton);
        assertEquals("Start", diagnostic.startButton.getText().toString());
        assertEquals(View.GONE, diagnostic.rssiLayout.getVisibility());
        assertEquals("", diagnostic.rssiValue.getText().toString());

        // leaving while the gauge polls stops the polling
        AppHost.tap(diagnostic.startButton);
        main.onBackPressed();
        assertTrue(AppHost.runUntil(() -> !diagnostic.isAdded(), 2000));
        assertFalse(MyHomeNetworkTest.live(diagnostic, "pollTimer"));
    }

    @Test
    public void strengthTabOpensTheStrengthChart() {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air());
        PhoneWifi.connect(app, air()[0]);
        startHome(true);
        tapDiagnosticInDrawer();
        AppHost.tap(loaded().getView().findViewById(R.id.diagnostic_strength_tab));
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof WiFiStrengthFragment, 2000));
    }

    @Test
    public void backGoesHomeAndTheMenuButtonOpensTheDrawer() {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air());
        PhoneWifi.connect(app, air()[0]);
        startHome(true);
        tapDiagnosticInDrawer();
        loaded();
        frames(main, 1000);
        assertFalse(PhoneMainActivity.getDrawerLayout().isDrawerOpen(GravityCompat.START));
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        frames(main, 1000);
        assertTrue(PhoneMainActivity.getDrawerLayout().isDrawerOpen(GravityCompat.START));

        PhoneMainActivity.getDrawerLayout().closeDrawers();
        frames(main, 1000);
        main.onBackPressed();
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 2000));
    }
}
