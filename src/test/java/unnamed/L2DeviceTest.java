/*
 * Drives the extender page and the pure L2 device page through DeviceScreens against the stub
 * gateway. Each test checks what the page shows from the seeded data, and that renames, Wi-Fi
 * toggles and reboots reach the gateway's device record, looked up by MAC. The app process is
 * reset before each test. The seed property is cleared after it, so a seed file chosen by one test
 * does not carry into the next. Simulated time is moved on explicitly with AppHost.run and
 * runUntil.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The extender page (L2DeviceInfoFragment) and the pure L2 device page (PureL2DeviceInfoFragment). */
@RunWith(RobolectricTestRunner.class)
public class L2DeviceTest {
    /**
     * MAC addresses used to fetch the gateway's records; TABLET is the client listed behind the
     * extender.
     */
    private static final String EXTENDER = "BC:99:11:11:22:04";
    private static final String TABLET = "D0:81:7A:11:22:05";
    private static final String SWITCH = "00:A0:C5:11:22:08";

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    @Test
    public void extenderPageShowsItsDetailsItsClientsAndTurnsItsWifiOffAndOn() throws Exception {
        DeviceScreens s = DeviceScreens.start("devices-older.properties", true);
        s.tapExtender("WAP6804");
        L2DeviceInfoFragment l2 = s.page(L2DeviceInfoFragment.class);
        assertEquals("WAP6804", l2.deviceNameText.getText().toString());
        assertEquals("192.168.1.2", text(l2, R.id.l2_info_ip_address));
        assertEquals("-55", text(l2, R.id.l2_info_rssi));
        assertEquals("44", text(l2, R.id.l2_info_5g_channel));
        assertTrue(l2.firstMenuItem.isVisible());
        // The approval entry is only for the models ModelUtil lists as extra, none as coded.
        assertEquals(View.GONE, l2.getView().findViewById(R.id.l2_info_unauthroized_linearlayout).getVisibility());

        // The Wi-Fi tab walks through once, then lists the clients behind this extender.
        AppHost.tap(l2.getView().findViewById(R.id.l2_info_device_wifi_tab));
        // Runs 500 ms of simulated time so the walkthrough overlay exists before it is looked up
        // in the activity.
        AppHost.run(500);
        View walkthrough = s.main.findViewById(R.id.walktrhoughFramelayout);
        assertTrue(AppHost.texts(walkthrough).contains("Turn the Wi-Fi of this access point on or off."));
        AppHost.tapText(walkthrough, "Got it");
        // After dismissing, the page is settled and fetched again instead of reusing the earlier
        // reference.
        s.settle();
        l2 = s.page(L2DeviceInfoFragment.class);
        assertEquals("Kids tablet", text(l2, R.id.l2_info_neighbors).trim());
        assertTrue(AppHost.shown(l2.wifiSwitch));
        assertTrue(l2.wifiSwitch.isChecked());

        // Each tap flips the record's L2 Wi-Fi status: 0 after the first tap, 1 after the second.
        s.tap(l2.wifiSwitch);
        assertEquals(0, DeviceScreens.gatewayDevice(EXTENDER).getL2WifiStatus());
        s.tap(l2.wifiSwitch);
        assertEquals(1, DeviceScreens.gatewayDevice(EXTENDER).getL2WifiStatus());

        s.tapNavigation();
        s.page(MyHomeNetworkFragment.class);
    }

    @Test
    public void renamingTheExtenderChecksTheNameSavesItAndCancelKeepsIt() throws Exception {
        DeviceScreens s = DeviceScreens.start(null, false);
        s.tapExtender("WAP6804");
        L2DeviceInfoFragment l2 = s.page(L2DeviceInfoFragment.class);
        s.tapMenu("Edit");
        assertEquals("WAP6804", l2.nameEditText.getText().toString());
        // While the name is being edited, the first menu item is disabled.
        assertFalse(l2.firstMenuItem.isEnabled());

        // 36 characters are typed but the counter reads 30/30, so the field keeps only 30.
        l2.nameEditText.setText("abcdefghijklmnopqrstuvwxyz0123456789");
        assertEquals("30/30", l2.nameHintText.getText().toString());
        // A backtick and a non-ASCII umlaut raise the same error and keep Done disabled.
        for (String bad : new String[] {"AP `up`", "Büro"}) {
            l2.nameEditText.setText(bad);
            assertEquals(bad, "This character is not supported.", l2.nameErrorText.getText().toString());
            assertFalse(bad, s.menuEnabled("Done"));
        }
        l2.nameEditText.setText("");
        assertFalse(s.menuEnabled("Done"));

        l2.nameEditText.setText("Upstairs AP");
        // Done writes the name into the gateway record, and the page then shows it.
        s.tapMenu("Done");
        assertEquals("Upstairs AP", DeviceScreens.gatewayDevice(EXTENDER).getUserDefineName());
        l2 = s.page(L2DeviceInfoFragment.class);
        assertEquals("Upstairs AP", l2.deviceNameText.getText().toString());

        s.tapMenu("Edit");
        l2.nameEditText.setText("Attic AP");
        // Back while editing cancels: the same page instance stays, the editor hides, and the old
        // name remains both shown and stored.
        s.back();
        assertSame(l2, s.page(L2DeviceInfoFragment.class));
        assertFalse(AppHost.shown(l2.nameEditText));
        assertEquals("Upstairs AP", l2.deviceNameText.getText().toString());
        assertEquals("Upstairs AP", DeviceScreens.gatewayDevice(EXTENDER).getUserDefineName());

        // A second back leaves the page for the home network page.
        s.back();
        s.page(MyHomeNetworkFragment.class);
    }

    @Test
    public void rebootAsksFirstThenCountsDownWhileTheExtenderIsAwayAndGoesHome() throws Exception {
        DeviceScreens s = DeviceScreens.start(null, false);
        s.tapExtender("WAP6804");
        L2DeviceInfoFragment l2 = s.page(L2DeviceInfoFragment.class);
        s.tapMenu("Reboot");
        assertTrue(s.dialogTexts().toString(), s.dialogTexts().contains(
                "The device restarts, which takes about 110 seconds. Your devices are offline meanwhile. Restart now?"));
        // Cancelling the confirmation leaves the extender on the gateway's list, so no reboot
        // started.
        s.tap(s.dialog().findViewById(R.id.cancel));
        assertNotNull(DeviceScreens.gatewayDevice(EXTENDER));

        s.tapMenu("Reboot");
        s.tap(s.dialog().findViewById(R.id.ok));
        assertTrue(s.dialogTexts().contains("Restarting. Please wait about 110 seconds."));
        // After 10 s the counter should read 110 - 10 = 100, so 98 to 100 allows for tick timing.
        AppHost.run(10000);
        int left = Integer.parseInt(l2.countdownText.getText().toString());
        assertTrue("left " + left, left <= 100 && left >= 98);
        // The extender and the tablet behind it are off the gateway's list while it restarts.
        assertNull(DeviceScreens.gatewayDevice(EXTENDER));
        assertNull(DeviceScreens.gatewayDevice(TABLET));
        // The page stays current during the whole countdown.
        assertSame(l2, PhoneMainActivity.currentFragment);

        // Waits up to the full 110 s until the app returns home, then the dialog is closed and the
        // extender is listed again.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 110000));
        assertFalse(l2.dialog.isShowing());
        assertNotNull(DeviceScreens.gatewayDevice(EXTENDER));
    }

    @Test
    public void pureL2DevicePageShowsItsDetailsAndRenamesWithinTheModelsLimit() throws Exception {
        DeviceScreens s = DeviceScreens.start("devices-older.properties", false);
        s.tapDevice("GS1200-8");
        PureL2DeviceInfoFragment pure = s.page(PureL2DeviceInfoFragment.class);
        assertEquals("GS1200-8", pure.deviceNameText.getText().toString());
        assertEquals(SWITCH, text(pure, R.id.pure_l2_info_mac_address));
        assertEquals("1000", text(pure, R.id.pure_l2_info_link_rate));

        // NBG7815 allows 20 characters.
        s.tapMenu("Edit");
        // 26 letters are typed and only 20 are kept, matching the 20/20 counter.
        pure.nameEdit.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals(20, pure.nameEdit.getText().length());
        assertEquals("20/20", pure.nameHintText.getText().toString());
        // A dollar sign and an umlaut both raise the unsupported-character error.
        for (String bad : new String[] {"Switch $1", "Schaltkasten Küche"}) {
            pure.nameEdit.setText(bad);
            assertEquals(bad, "This character is not supported.", pure.nameErrorText.getText().toString());
            assertFalse(bad, s.menuEnabled("Done"));
        }
        pure.nameEdit.setText("");
        assertFalse(s.menuEnabled("Done"));

        pure.nameEdit.setText("Desk switch");
        s.tapMenu("Done");
        assertEquals("Desk switch", DeviceScreens.gatewayDevice(SWITCH).getUserDefineName());
        pure = s.page(PureL2DeviceInfoFragment.class);
        assertEquals("Desk switch", pure.deviceNameText.getText().toString());

        s.tapMenu("Edit");
        pure.nameEdit.setText("Old switch");
        // Navigation while editing cancels the rename just like back does on the extender page.
        s.tapNavigation();
        assertSame(pure, s.page(PureL2DeviceInfoFragment.class));
        assertEquals("Desk switch", pure.deviceNameText.getText().toString());
        assertEquals("Desk switch", DeviceScreens.gatewayDevice(SWITCH).getUserDefineName());

        s.back();
        s.page(MyHomeNetworkFragment.class);
    }

    /**
     * Reads a TextView by id from the page's root view, so it needs a created view and a TextView
     * at that id.
     */
    private static String text(android.app.Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }
}
