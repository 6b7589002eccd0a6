/*
 * Opens the client device page for seeded clients through DeviceScreens and checks what it shows,
 * renaming against the stubbed gateway, the three internet access choices, and the schedule list
 * with its one-time walkthrough. Assertions compare the page with the gateway's stored records,
 * read by MAC through DeviceScreens.gatewayDevice and gatewayRules. The seed files give three
 * kinds of gateway: one that keeps Always itself, an older one that stores Always as a named
 * all-week rule, and one where a security service covers the device. Each test resets the process
 * first and clears the seed property afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The client device page (ClientDeviceInfo): details, rename, internet access, schedule list. */
@RunWith(RobolectricTestRunner.class)
public class ClientDeviceTest {
    /**
     * MAC keys for looking up clients on the stubbed gateway; the page itself is reached by
     * display name.
     */
    private static final String TABLET = "D0:81:7A:11:22:05";
    private static final String LAPTOP = "3C:22:FB:11:22:02";
    /**
     * Name of the marker rule that the older gateway uses to store Always allow.
     */
    private static final String OPEN = "-[#%@@open@@%#]-";

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    @Test
    public void unnamedClientShowsItsVendorFromTheOuiListAndItsDetails() throws Exception {
        // A null seed file keeps the default gateway data.
        DeviceScreens s = DeviceScreens.start(null, false);
        s.tapDevice("Apple");
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        // The download host is this machine, so the list is the app's own copy of res/raw/oui.
        String oui = new String(Files.readAllBytes(new File(s.main.getFilesDir(), "oui.txt").toPath()));
        // The OUI prefix of the tablet's MAC maps to the vendor that the page shows both as its
        // name and as its manufacturer.
        assertTrue(oui.contains("D0817A\tApple"));
        assertEquals("Apple", info.deviceNameView.getText().toString().trim());
        assertEquals("Apple", ((TextView) info.getView().findViewById(R.id.client_info_manufacturer)).getText().toString().trim());
        assertEquals("5G", row(info, R.id.client_info_device_wifi_band_linearlayout, R.id.client_info_wifi_band));
        assertEquals("44", row(info, R.id.client_info_device_wifi_channel_linearlayout, R.id.client_info_wifi_channel));
        assertEquals("-58", row(info, R.id.client_info_device_rssi_linearlayout, R.id.client_info_rssi));
        assertEquals("192.168.1.36", row(info, R.id.client_info_device_ip_linearlayout, R.id.client_info_ip_address));

        // Leaving the page for home must not start a scan, so scanCount stays 0.
        s.back();
        s.page(MyHomeNetworkFragment.class);
        assertEquals(0, AppGlobals.scanCount);
    }

    @Test
    public void renameChecksTheNameSavesItOnTheGatewayAndCancelKeepsIt() throws Exception {
        DeviceScreens s = DeviceScreens.start(null, false);
        s.tapDevice("Dad's laptop");
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        s.tapMenu("Edit");
        // Edit replaces the name label with an editor that starts filled with the current name.
        assertTrue(AppHost.shown(info.deviceNameEditor));
        assertEquals("Dad's laptop", info.deviceNameEditor.getText().toString());

        // VMG8825-T50 allows 30 characters; quotes and the like, letters beyond ASCII and an
        // empty name keep Done off.
        info.deviceNameEditor.setText("abcdefghijklmnopqrstuvwxyz0123456789");
        // The editor cuts the 36 typed characters to 30, and the hint reports 30/30.
        assertEquals(30, info.deviceNameEditor.getText().length());
        assertEquals("30/30", info.nameEditorHint.getText().toString());
        // The stored name itself is refused because of its apostrophe, so a name already on the
        // gateway can fail the editor's check.
        for (String bad : new String[] {"Dad's laptop", "Laptop <2>", "Café"}) {
            info.deviceNameEditor.setText(bad);
            assertEquals(bad, "This character is not supported.", info.nameEditorError.getText().toString());
            assertFalse(bad, s.menuEnabled("Done"));
        }
        // Tapping Done while it is disabled saves nothing, and the gateway keeps the old name.
        s.tapMenu("Done");
        assertEquals("Dad's laptop", DeviceScreens.gatewayDevice(LAPTOP).getUserDefineName());
        info.deviceNameEditor.setText("");
        assertFalse(s.menuEnabled("Done"));

        info.deviceNameEditor.setText("Office laptop");
        assertTrue(s.menuEnabled("Done"));
        assertEquals("", info.nameEditorError.getText().toString());
        s.tapMenu("Done");
        assertEquals("Office laptop", DeviceScreens.gatewayDevice(LAPTOP).getUserDefineName());
        // The page is looked up again after saving, before its name label is read.
        info = s.page(ClientDeviceInfo.class);
        assertEquals("Office laptop", info.deviceNameView.getText().toString());

        // Cancel: the close icon leaves editing and the name stays as it is.
        s.tapMenu("Edit");
        info.deviceNameEditor.setText("Old laptop");
        // The navigation icon keeps the same page instance and hides the editor; the typed name
        // reaches neither the label nor the gateway.
        s.tapNavigation();
        assertSame(info, s.page(ClientDeviceInfo.class));
        assertFalse(AppHost.shown(info.deviceNameEditor));
        assertEquals("Office laptop", info.deviceNameView.getText().toString());
        assertEquals("Office laptop", DeviceScreens.gatewayDevice(LAPTOP).getUserDefineName());
        assertTrue(s.menuEnabled("Edit"));
    }

    @Test
    public void internetAccessOnAGatewayWithDeviceControl603() throws Exception {
        DeviceScreens s = DeviceScreens.start(null, false);
        s.tapDevice("Apple");
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        // A device that has a schedule opens this tab with the rule choice checked and the
        // schedule list shown.
        s.tap(info.getView().findViewById(R.id.client_info_device_schedule_tab));
        assertTrue(info.ruleButton.isChecked());
        assertTrue(visible(info.scheduleListLayout));

        // Block sets both the access value and the parental control flag on the gateway, and it
        // hides the schedule list.
        s.tap(info.blockButton);
        assertEquals("Blocking", DeviceScreens.gatewayDevice(TABLET).getInternetAccess());
        assertEquals("Blocking", DeviceScreens.gatewayDevice(TABLET).ParentalControlBlocking);
        assertTrue(info.blockButton.isChecked());
        assertFalse(visible(info.scheduleListLayout));

        s.tap(info.alwaysButton);
        assertEquals("Always", DeviceScreens.gatewayDevice(TABLET).getInternetAccess());
        assertEquals("Non-Blocking", DeviceScreens.gatewayDevice(TABLET).ParentalControlBlocking);
        assertTrue(info.alwaysButton.isChecked());
        // With device control 603 the gateway keeps Always itself: no marker rule.
        assertEquals(1, DeviceScreens.gatewayRules(TABLET).size());

        // Switching back to rules sets the gateway's access to Non-Blocking and lists the device's
        // Homework schedule again.
        s.tap(info.ruleButton);
        assertEquals("Non-Blocking", DeviceScreens.gatewayDevice(TABLET).getInternetAccess());
        assertTrue(info.ruleButton.isChecked());
        assertTrue(visible(info.scheduleListLayout));
        assertEquals("Homework", scheduleName(info, 0));
    }

    @Test
    public void olderGatewayKeepsAlwaysAsTheOpenMarkerRule() throws Exception {
        DeviceScreens s = DeviceScreens.start("devices-older.properties", false);
        s.tapDevice("Dad's laptop");
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        s.tap(info.getView().findViewById(R.id.client_info_device_schedule_tab));
        // The marker rule reads as Always allow and is not listed as a schedule.
        assertTrue(info.alwaysButton.isChecked());
        assertEquals(0, info.scheduleListLayout.getChildCount());

        // Choosing rules deletes the marker and leaves no rule, while access stays Non-Blocking.
        s.tap(info.ruleButton);
        assertEquals("Non-Blocking", DeviceScreens.gatewayDevice(LAPTOP).getInternetAccess());
        assertTrue(DeviceScreens.gatewayRules(LAPTOP).isEmpty());
        assertTrue(info.ruleButton.isChecked());

        // Always recreates the marker as a single enabled allow rule for all day on every weekday;
        // describe prints its name, hours, days, status and list type.
        s.tap(info.alwaysButton);
        assertEquals("Non-Blocking", DeviceScreens.gatewayDevice(LAPTOP).getInternetAccess());
        List<ParentalControlProfile> rules = DeviceScreens.gatewayRules(LAPTOP);
        assertEquals(1, rules.size());
        assertEquals(OPEN + " 00:00-24:00 Sun,Mon,Tue,Wed,Thu,Fri,Sat on=1 White", DeviceScreens.describe(rules.get(0)));
        assertTrue(info.alwaysButton.isChecked());
        assertEquals(0, info.scheduleListLayout.getChildCount());

        // Block removes the marker as well, leaving no rules.
        s.tap(info.blockButton);
        assertEquals("Blocking", DeviceScreens.gatewayDevice(LAPTOP).getInternetAccess());
        assertTrue(DeviceScreens.gatewayRules(LAPTOP).isEmpty());
        assertTrue(info.blockButton.isChecked());
    }

    @Test
    public void scheduleTabWalksThroughOnceThenListsTheRulesAndTurnsOneOnAndOff() throws Exception {
        DeviceScreens s = DeviceScreens.start(null, true);
        s.tapDevice("Apple");
        AppHost.tap(s.page(ClientDeviceInfo.class).getView().findViewById(R.id.client_info_device_schedule_tab));
        // The short run lets the walkthrough overlay appear before the test checks it.
        AppHost.run(500);
        View walkthrough = s.main.findViewById(R.id.walktrhoughFramelayout);
        assertTrue(AppHost.shown(walkthrough));
        assertTrue(AppHost.texts(walkthrough).contains("Block the Internet access of this device at any time."));
        AppHost.tapText(walkthrough, "Got it");
        s.settle();
        assertFalse(AppHost.shown(walkthrough));
        // The flag is reloaded so that the check reads the stored value, which is false after Got
        // it.
        AppSettings.getInstance(s.main).loadInternetBlockWalkthrough();
        assertFalse(AppSettings.getInstance(s.main).isInternetBlockWalkthroughShown());

        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        assertTrue(visible(info.scheduleListLayout));
        assertEquals(1, info.scheduleListLayout.getChildCount());
        View row = info.scheduleListLayout.getChildAt(0);
        assertEquals("Homework", scheduleName(info, 0));

        // The enable switch toggles the rule's status on the gateway between 0 and 1 and shows a
        // toast each time; for the second tap the row is looked up again from the list.
        s.tap(row.findViewById(R.id.schedule_list_item_enable));
        assertEquals("0", DeviceScreens.gatewayRules(TABLET).get(0).getStatus());
        assertEquals("The schedule is off.", ShadowToast.getTextOfLatestToast());
        s.tap(info.scheduleListLayout.getChildAt(0).findViewById(R.id.schedule_list_item_enable));
        assertEquals("1", DeviceScreens.gatewayRules(TABLET).get(0).getStatus());
        assertEquals("The schedule is on.", ShadowToast.getTextOfLatestToast());

        // The walkthrough is not shown again.
        s.tap(info.getView().findViewById(R.id.client_info_device_basic_tab));
        s.tap(info.getView().findViewById(R.id.client_info_device_schedule_tab));
        assertFalse(AppHost.shown(walkthrough));
        assertSame(info, s.page(ClientDeviceInfo.class));
        assertTrue(visible(info.scheduleListLayout));
    }

    @Test
    public void securityServiceShowsItsNoticeInsteadOfTheScheduleTab() throws Exception {
        // With the security-service seed, the schedule tab opens a notice dialog; after OK the
        // internet access controls stay hidden and no scan has run.
        DeviceScreens s = DeviceScreens.start("client-secure.properties", false);
        s.tapDevice("Apple");
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        s.tap(info.getView().findViewById(R.id.client_info_device_schedule_tab));
        assertTrue(s.dialogTexts().contains("This device is protected by the gateway's security service."));
        s.tap(s.dialog().findViewById(R.id.ok));
        assertFalse(info.dialog.isShowing());
        assertFalse(AppHost.shown(info.internetAccessRelativeLayout));
        assertEquals(0, AppGlobals.scanCount);
    }

    private static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The text of a detail row, which must be visible. */
    private static String row(ClientDeviceInfo info, int rowId, int textId) {
        assertTrue(visible(info.getView().findViewById(rowId)));
        return ((TextView) info.getView().findViewById(textId)).getText().toString();
    }

    /**
     * Reads the name label of the schedule row at the given index in the list layout.
     */
    private static String scheduleName(ClientDeviceInfo info, int row) {
        return ((TextView) info.scheduleListLayout.getChildAt(row).findViewById(R.id.schedule_list_item_name)).getText().toString();
    }
}
