/*
 * Robolectric tests that start the app's main activity against a seeded gateway stub and drive its
 * home-network screen: the device pager and its badges, the home/guest/extender tabs, the WAN
 * indicator and rates, the menu, the approval and exit dialogs, the drawer and the poll timers.
 * Each test reaches a drawn home screen through home(), which calls start() to seed the data and
 * launch the activity into the main field, then shownHome() to wait until the device and WAN polls
 * have filled the fragment. The view helpers then walk only the device pager's current page, so a
 * test must call frame() after any tab tap or page change before it reads names, slots or parts.
 * Statics such as PhoneMainActivity.currentFragment and AppGlobals.scanning are shared across the
 * whole app, which is why every test begins from AppProcess.reset().
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.WanInfoProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode lets frame() run real drawing of the decor view, which the pagers need to
 * finish their scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyHomeNetworkTest {
    /**
     * The activity under test, set by start() or by AppHost.startMain(); every view helper reads
     * from it, so a test must start the activity before using them.
     */
    private PhoneMainActivity main;

    /**
     * Runs before each test so it starts from a reset AppProcess, since the tests read static
     * state such as PhoneMainActivity.currentFragment.
     */
    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    /**
     * Removes the seed property after each test, so a later test that passes a null seed does not
     * inherit this test's gateway data.
     */
    @After
    public void defaultSeed() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    // ---------------------------------------------------------------------------- one per job

    @Test
    public void internetStatusShowsTheGatewaysWanStateAndRates() throws Exception {
        // A null seed skips DeviceListTest.seed, so the gateway stub serves its default data.
        MyHomeNetworkFragment home = home(null);
        ImageView internet = main.findViewById(R.id.my_home_network_internet_image);
        // The drawable is identified by the resource it was inflated from, read through its
        // shadow.
        assertEquals(R.drawable.home_speed, shadowOf(internet.getDrawable()).getCreatedFromResId());
        // The seed's 2621440 and 655360 bytes/s; the rate views stay hidden as coded.
        assertEquals("20", text(R.id.download_rate));
        // 2621440 bytes/s × 8 = 20971520 bit/s, and / 1048576 gives 20, so Mbps here counts 1024 ×
        // 1024 bits; 655360 gives 5 the same way.
        assertEquals("Mbps", text(R.id.download_rate_unit));
        assertEquals("5", text(R.id.upload_rate));
        assertEquals("Mbps", text(R.id.upload_rate_unit));
    }

    @Test
    public void devicesShowSevenToAPageWithTheirBadges() throws Exception {
        MyHomeNetworkFragment home = home("home-kinds.properties");
        ViewPager pager = home.rootView.findViewById(R.id.device_pager);
        // The seed yields eight home devices, so at seven to a page there are two pages; the
        // eighth, NAS, appears on page two below.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppHost.shown(home.rootView.findViewById(R.id.icon_indicator)));
        // The unknown name resolves to the vendor of its MAC.
        assertEquals(List.of("Pixel-7", "Dad's laptop", "Living-Room-TV", "Apple", "PLA5456", "Printer", "Watch"), names(home));
        // Badges are found by resource-name prefix among the siblings of the device's name text,
        // so each slot keeps its name and badges under one parent.
        assertEquals(View.VISIBLE, part(slot(home, "Printer"), "device_blocked").getVisibility());
        assertEquals(View.GONE, part(slot(home, "Pixel-7"), "device_blocked").getVisibility());
        assertEquals(View.VISIBLE, part(slot(home, "Watch"), "signal_strength_picture").getVisibility());
        assertEquals(View.GONE, part(slot(home, "Living-Room-TV"), "signal_strength_picture").getVisibility());
        // The tablet is behind the extender: a mesh badge.
        assertEquals(View.VISIBLE, part(slot(home, "Apple"), "device_slave_bg").getVisibility());
        assertEquals(View.GONE, part(slot(home, "Pixel-7"), "device_slave_bg").getVisibility());
        // The device kind picks the picture, checked as the resource the slot's background was
        // created from.
        assertEquals(R.drawable.home_device_smartphone, shadowOf(part(slot(home, "Pixel-7"), "device_picture").getBackground()).getCreatedFromResId());
        // setCurrentItem only starts the scroll; frame() lets it finish, because names() reads the
        // child whose left edge equals the pager's scrollX.
        pager.setCurrentItem(1);
        frame();
        assertEquals(List.of("NAS"), names(home));
        // Extenders not yet authorized carry a mark.
        AppHost.tap(home.thirdTabLayout);
        frame();
        assertEquals(View.VISIBLE, part(slot(home, "WAP6906"), "unauthorized_picture").getVisibility());
        assertEquals(View.GONE, part(slot(home, "WAP6405"), "unauthorized_picture").getVisibility());
    }

    @Test
    public void tabsShowHomeGuestAndExtenderDevices() throws Exception {
        MyHomeNetworkFragment home = home(null);
        AppHost.tap(home.guestTabLayout);
        frame();
        assertEquals(List.of("Switch"), names(home));
        AppHost.tap(home.thirdTabLayout);
        frame();
        // The extender tab shows the text "1" next to the extender's name in the same page order.
        assertEquals(List.of("1", "WAP6804"), names(home));
        assertEquals(View.VISIBLE, part(slot(home, "WAP6804"), "device_master_bg").getVisibility());
        // The home tab is looked up through the activity, not the fragment's fields.
        AppHost.tap(main.findViewById(R.id.my_home_network_tab));
        frame();
        assertEquals(List.of("Pixel-7", "Dad's laptop", "Living-Room-TV", "Apple"), names(home));
    }

    @Test
    public void refreshFromTheMenuReadsTheGatewayAgain() throws Exception {
        MyHomeNetworkFragment home = home(null);
        // Someone renames the laptop on the gateway.
        PhoneMainActivity.getDeviceController().getEndDeviceApi().queueNewDeviceName("3C:22:FB:11:22:02", "Study laptop");
        PhoneMainActivity.getDeviceController().sendBuffer2();
        assertTrue(names(home).contains("Dad's laptop"));
        // Refresh is chosen by its menu text, searched from the window's decor view.
        AppHost.tapText(main.getWindow().getDecorView(), "Refresh");
        // Waits up to 10000 ms until the fragment has initialized again and the scan flag has
        // cleared.
        assertTrue(AppHost.runUntil(() -> home.initialized && !AppGlobals.scanning, 10000));
        frame();
        assertTrue(names(home).contains("Study laptop"));
        assertFalse(names(home).contains("Dad's laptop"));
    }

    @Test
    public void infoFromTheMenuOpensGatewayInfo() throws Exception {
        home(null);
        AppHost.tapText(main.getWindow().getDecorView(), "Info");
        AppHost.run(1000);
        // After one second of looper time, the Info entry has replaced the home screen with the
        // gateway info screen.
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewayInfoFragment);
    }

    @Test
    public void tappingADeviceOpensItsPage() throws Exception {
        MyHomeNetworkFragment home = home(null);
        // The tap goes to the slot's device_picture view, then 500 ms of looper time let the new
        // screen appear.
        tapDevice(home, "Pixel-7");
        assertTrue(PhoneMainActivity.currentFragment instanceof ClientDeviceInfo);
        // The device page gets its profile through its arguments under KEY_DEVICE_PROFILE.
        EndDeviceProfile shown = (EndDeviceProfile) PhoneMainActivity.currentFragment.getArguments().getSerializable(AppSettings.KEY_DEVICE_PROFILE);
        // The MAC comparison is case-sensitive, and the profile carries it in lower case.
        assertEquals("a4:50:46:11:22:01", shown.getMAC());
    }

    @Test
    public void approvalDialogApprovesDeclinesOrOpensTheList() throws Exception {
        MyHomeNetworkFragment home = home("home-kinds.properties");
        // The refresh puts a new extender here only if ModelUtil.matchesExtraModel accepts its
        // name; its list is empty as configured, so the dialog is opened as the refresh would.
        EndDeviceProfile newExtender = device(home, "BC:99:11:11:22:0D");
        // showApplyDialog reads both lists, so the device is added to pendingDevices and
        // selectedDevices alike.
        home.pendingDevices.add(newExtender);
        home.selectedDevices.add(newExtender);
        home.showApplyDialog();
        assertEquals("Allow WAP6906 (BC:99:11:11:22:0D) to join your Wi-Fi?", ((TextView) dialogView().findViewById(R.id.description)).getText().toString());
        // Before the tap the gateway stub holds 0 for this device's auto-config approval; apply
        // sets it to 1.
        assertEquals(0, gatewayDevice("BC:99:11:11:22:0D").getWiFiAutoConfigApprove());
        AppHost.tap(dialogView().findViewById(R.id.apply));
        AppHost.run(1000);
        assertEquals(1, gatewayDevice("BC:99:11:11:22:0D").getWiFiAutoConfigApprove());
        assertEquals(main.getString(R.string.add_device_successfully), ShadowToast.getTextOfLatestToast());

        // Declined: remembered in the app's list (this gateway has no NewDeviceChecked 2201).
        home = shownHome();
        EndDeviceProfile unsynced = device(home, "BC:99:11:11:22:0E");
        home.pendingDevices.add(unsynced);
        home.selectedDevices.add(unsynced);
        home.showApplyDialog();
        AppHost.tap(dialogView().findViewById(R.id.cancel));
        AppHost.run(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The declined MAC is read back from the app's unauthorized table, not from the gateway.
        assertEquals(List.of("BC:99:11:11:22:0E"), unauthorizedMacs());

        // Several new devices: the link goes to the approval list.
        home.pendingDevices.add(newExtender);
        home.selectedDevices.add(newExtender);
        home.showApplyDialog();
        assertEquals("2 devices want to join your Wi-Fi.", ((TextView) dialogView().findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, dialogView().findViewById(R.id.apply).getVisibility());
        AppHost.tap(dialogView().findViewById(R.id.cancel));
        AppHost.run(1000);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddDeviceFragment);
    }

    @Test
    public void unpluggedWanCableRaisesTheAlertOnce() throws Exception {
        start("home-unplugged.properties");
        MyHomeNetworkFragment home = (MyHomeNetworkFragment) PhoneMainActivity.currentFragment;
        // The alert comes from the first WAN poll; the test waits up to 60000 ms for the fragment
        // to hold it.
        assertTrue(AppHost.runUntil(() -> home.noInternetDialog != null, 60000));
        assertEquals(main.getString(R.string.wan_cable_is_disconnect), ((TextView) dialogView().findViewById(R.id.description)).getText().toString());
        ImageView internet = main.findViewById(R.id.my_home_network_internet_image);
        assertEquals(R.drawable.home_speed_disconnection, shadowOf(internet.getDrawable()).getCreatedFromResId());
        AppHost.tap(dialogView().findViewById(R.id.ok));
        // ok dismisses the alert but the fragment keeps its reference to it, so the field is
        // checked for showing rather than for null.
        assertFalse(home.noInternetDialog.isShowing());
        // The polls go on; the next WAN poll finds the cable still unplugged and asks no more.
        assertTrue(AppHost.runUntil(() -> home.initialized, 60000));
        // The field is cleared so that a non-null value after the next poll would mean a new alert
        // was raised.
        home.noInternetDialog = null;
        // A single WanStatusTask stands for the next poll, with 500 ms of looper time for its
        // result.
        new WanStatusTask(home).execute();
        AppHost.run(500);
        assertNull(home.noInternetDialog);
        assertEquals(R.drawable.home_speed_disconnection, shadowOf(internet.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void walkthroughShowsOnceBeforeTheFirstHome() throws Exception {
        // Unlike start(), this launch does not mark the walkthrough as already seen, so it shows
        // before the first home screen.
        main = AppHost.startMain();
        View walkthrough = main.findViewById(R.id.walktrhoughFramelayout);
        assertTrue(AppHost.runUntil(() -> walkthrough.getVisibility() == View.VISIBLE, 10000));
        frame();
        assertTrue(AppHost.texts(walkthrough).contains("This number shows how many devices are connected."));
        // Three taps on the action text step through the walkthrough's pages, with a frame after
        // each so the pager settles.
        for (int page = 0; page < 3; page++) {
            AppHost.tapText(walkthrough, main.getString(R.string.walkthrough_action_text));
            frame();
        }
        assertEquals(View.GONE, walkthrough.getVisibility());
        shownHome();
        AppSettings settings = AppSettings.getInstance(main);
        settings.loadMyNetworkWalkthrough();
        // Once the walkthrough has been gone through, the stored flag reads false, the value
        // start() writes to skip it.
        assertFalse(settings.isMyNetworkWalkthroughShown());
        // Home again from the drawer: no walkthrough this time.
        AppHost.tap(main.findViewById(R.id.my_home_network));
        AppHost.run(500);
        assertEquals(View.GONE, walkthrough.getVisibility());
        shownHome();
    }

    @Test
    public void drawerOpensEachOfItsScreens() throws Exception {
        home(null);
        DrawerLayout drawer = PhoneMainActivity.getDrawerLayout();
        // The drawer is opened through the toolbar's navigation button, the way a person taps it.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        frame();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // This gateway has guest Wi-Fi and add-extender (2401); the add-device entry stays hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.guest_wifi).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_extender).getVisibility());
        // Which drawer entries show depends on what the gateway reports; this seed shows guest
        // Wi-Fi and add-extender but not add-device.
        assertEquals(View.GONE, main.findViewById(R.id.add_device).getVisibility());
        assertEquals(GuestWifiInfoFragment.class, drawerEntry(R.id.guest_wifi));
        // Tapping an entry also closes the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(LogFragment.class, drawerEntry(R.id.log));
        assertEquals(AddExtenderFragment.class, drawerEntry(R.id.add_extender));
        assertEquals(MyHomeNetworkFragment.class, drawerEntry(R.id.my_home_network));
        shownHome();
        // Diagnostic first asks for the location permission.
        assertEquals(MyHomeNetworkFragment.class, drawerEntry(R.id.diagnostic));
        assertNotNull(dialogView().findViewById(R.id.ok));
        ShadowDialog.getLatestDialog().dismiss();
        // With the permission granted, the same entry opens the diagnostic screen.
        shadowOf(main).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        assertEquals(DiagnosticFragment.class, drawerEntry(R.id.diagnostic));
    }

    @Test
    public void backAsksBeforeLeavingUnlessToldNotTo() throws Exception {
        home(null);
        main.onBackPressed();
        AppHost.run(100);
        // Cancel closes the exit dialog and leaves the activity running.
        AppHost.tap(dialogView().findViewById(R.id.exit_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AppHost.run(100);
        View dialog = dialogView();
        // Checking the box before exit_ok is what makes the next start leave without asking.
        AppHost.tap(dialog.findViewById(R.id.checkbox));
        assertTrue(((CheckBox) dialog.findViewById(R.id.checkbox)).isChecked());
        AppHost.tap(dialog.findViewById(R.id.exit_ok));
        assertTrue(main.isFinishing());
        // The next start leaves at once.
        Dialog asked = ShadowDialog.getLatestDialog();
        // home(null) starts a fresh activity and replaces main.
        home(null);
        main.onBackPressed();
        AppHost.run(100);
        // The latest dialog is still the one from before, so back finished the new activity
        // without asking.
        assertSame(asked, ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------- rules and branches

    @Test
    public void devicePagesAreRoutedByTheDevicesKind() throws Exception {
        MyHomeNetworkFragment home = home("home-kinds.properties");
        // route() hands each device to the activity as its slot's tap would and returns the screen
        // shown after 500 ms.
        assertEquals(ClientDeviceInfo.class, route(home, "A4:50:46:11:22:01"));
        assertEquals(L2DeviceInfoFragment.class, route(home, "BC:99:11:11:22:04"));
        assertEquals(PureL2DeviceInfoFragment.class, route(home, "00:A0:C5:11:22:08"));
        // New extender, and a preset extender (host type 3) after a reset: add it.
        assertEquals(AddExtenderFragment.class, route(home, "BC:99:11:11:22:0D"));
        assertEquals(AddExtenderFragment.class, route(home, "BC:99:11:11:22:0F"));
        // An extender that has not synced yet: a wait notice, the screen stays.
        assertEquals(AddExtenderFragment.class, route(home, "BC:99:11:11:22:0E"));
        assertEquals(main.getString(R.string.add_extender_wait_sync), ((TextView) dialogView().findViewById(R.id.description)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // An extender in client mode is a client: its first time shows the internet-block
        // walkthrough, later its client page.
        route(home, "BC:99:11:11:22:0C");
        assertEquals(View.VISIBLE, main.findViewById(R.id.walktrhoughFramelayout).getVisibility());
        assertTrue(((ViewPager) main.findViewById(R.id.walkthrough_device_pager)).getAdapter() instanceof InternetBlockWalkthroughAdapter);
        // Marking the walkthrough as seen lets the same route reach the client page.
        AppSettings.getInstance(main).setInternetBlockWalkthrough(false);
        assertEquals(ClientDeviceInfo.class, route(home, "BC:99:11:11:22:0C"));
    }

    @Test
    public void tabsFilterByGroupAndKindAndHideWhenEmpty() throws Exception {
        MyHomeNetworkFragment home = home(null);
        AppHost.tap(home.thirdTabLayout);
        frame();
        assertEquals(List.of("1", "WAP6804"), names(home));
        // The extender reboots: it and the tablet behind it leave the list for a while.
        PhoneMainActivity.getDeviceController().getEndDeviceApi().queueL2ControlReboot("BC:99:11:11:22:04");
        PhoneMainActivity.getDeviceController().sendBuffer2();
        AppHost.tapText(main.getWindow().getDecorView(), "Refresh");
        assertTrue(AppHost.runUntil(() -> home.initialized && !AppGlobals.scanning, 10000));
        frame();
        // Its tab goes and the selection falls back to home.
        assertEquals(View.GONE, home.thirdTabLayout.getVisibility());
        assertEquals(View.VISIBLE, home.guestTabLayout.getVisibility());
        assertEquals(List.of("Pixel-7", "Dad's laptop", "Living-Room-TV"), names(home));
        AppHost.tap(home.guestTabLayout);
        frame();
        assertEquals(List.of("Switch"), names(home));
    }

    @Test
    public void wanStatusAndRateRules() throws Exception {
        MyHomeNetworkFragment home = home(null);
        ImageView internet = main.findViewById(R.id.my_home_network_internet_image);
        // 100000 bytes/s × 8 / 1024 = 781.25 Kbps, and 50000 gives 390.625 Kbps.
        wan(home, "Enable", 100000, 50000);
        assertEquals(List.of("781.25", "Kbps", "390.625", "Kbps"), rates());
        // 268435456 × 8 = 2147483648 bits, which is 2 × 1024³, so 2 Gbps; 134217728 gives 1.
        wan(home, "Enable", 268435456L, 134217728L);
        assertEquals(List.of("2", "Gbps", "1", "Gbps"), rates());
        // Beyond 10230 Mbps the last rates stay.
        wan(home, "Enable", 2147483648L, 1000);
        assertEquals(List.of("2", "Gbps", "1", "Gbps"), rates());
        assertEquals(R.drawable.home_speed, shadowOf(internet.getDrawable()).getCreatedFromResId());

        // A Disable status shows the disconnection picture and raises the no-internet alert.
        wan(home, "Disable", 0, 0);
        assertEquals(R.drawable.home_speed_disconnection, shadowOf(internet.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.internet_is_not_available), ((TextView) dialogView().findViewById(R.id.description)).getText().toString());
        Dialog first = ShadowDialog.getLatestDialog();
        // Same outage: no second alert.
        wan(home, "Down", 0, 0);
        assertSame(first, ShadowDialog.getLatestDialog());
        AppHost.tap(dialogView().findViewById(R.id.ok));
        // Any other status goes by the WAN poll's last ping of the internet, and none has reached
        // it here: offline, and the cable alert once the alert is armed again (by Enable).
        wan(home, "Up", 0, 0);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.home_speed_disconnection, shadowOf(internet.getDrawable()).getCreatedFromResId());
        // Enable comes first so the alert can be raised again, and the Up that follows then raises
        // a new cable alert.
        wan(home, "Enable", 0, 0);
        wan(home, "Up", 0, 0);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.wan_cable_is_disconnect), ((TextView) dialogView().findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void pollsRunWhileHomeShowsAndStopWhenItGoes() throws Exception {
        MyHomeNetworkFragment home = home(null);
        // live() tells whether the named Timer field still takes tasks, so a running and a
        // cancelled poll can be told apart.
        assertTrue(live(home, "devicePollTimer"));
        assertTrue(live(home, "wanPollTimer"));
        AppHost.tapText(main.getWindow().getDecorView(), "Info");
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewayInfoFragment);
        // Once the Info screen replaces home, both timers of the old fragment are cancelled.
        assertFalse(live(home, "devicePollTimer"));
        assertFalse(live(home, "wanPollTimer"));
        main.onBackPressed();
        // Back from Info shows a home fragment again, and the test waits for its polls.
        MyHomeNetworkFragment back = shownHome();
        // Home again from the drawer: the new screen resumes before the old one pauses, and its
        // own polls still draw it.
        AppHost.tap(main.findViewById(R.id.my_home_network));
        AppHost.run(300);
        MyHomeNetworkFragment again = shownHome();
        assertNotSame(back, again);
        // The replaced fragment's WAN timer stops even though the new one resumed first.
        assertFalse(live(back, "wanPollTimer"));
        assertTrue(live(again, "devicePollTimer"));
        assertTrue(live(again, "wanPollTimer"));
    }

    @Test
    public void exitBoxCountsOnlyWhenLeaving() throws Exception {
        home(null);
        main.onBackPressed();
        AppHost.run(100);
        // The box is checked and then cancelled, so it must not take effect.
        AppHost.tap(dialogView().findViewById(R.id.checkbox));
        AppHost.tap(dialogView().findViewById(R.id.exit_cancel));
        // Staying on: the screens still change.
        MyHomeNetworkFragment before = (MyHomeNetworkFragment) PhoneMainActivity.currentFragment;
        AppHost.tap(main.findViewById(R.id.my_home_network));
        AppHost.run(300);
        // Leaving with cancel still lets the drawer replace the home fragment.
        assertNotSame(before, shownHome());
        assertNotNull(main.getFragmentManager().findFragmentByTag("MyHomeNetworkFragment"));
        // The new home fragment is both the current one and the one the fragment manager holds
        // under its tag.
        assertSame(PhoneMainActivity.currentFragment, main.getFragmentManager().findFragmentByTag("MyHomeNetworkFragment"));
        // Asked again with the box clear, and left with it clear: asked again next time.
        main.onBackPressed();
        AppHost.run(100);
        // The re-asked dialog shows the box clear, so the earlier check did not persist after
        // cancel.
        assertFalse(((CheckBox) dialogView().findViewById(R.id.checkbox)).isChecked());
        AppHost.tap(dialogView().findViewById(R.id.exit_ok));
        assertTrue(main.isFinishing());
        AppSettings settings = AppSettings.getInstance(main);
        // loadExit reloads the stored exit flag before isExit reads it.
        settings.loadExit();
        assertTrue(settings.isExit());
    }

    // ------------------------------------------------------------------------------------ helpers

    /**
     * From the launcher to the home screen (its walkthrough already seen) against the given seed,
     * until the device and WAN polls have drawn it.
     */
    private MyHomeNetworkFragment home(String seed) throws Exception {
        // Assumes start() launches straight into the home screen; shownHome() asserts this.
        start(seed);
        return shownHome();
    }

    private void start(String seed) throws Exception {
        // A null seed keeps whatever gateway data is in place when the property is absent.
        if (seed != null) {
            DeviceListTest.seed(seed);
        }
        // Marking the walkthrough as seen before launch makes the home screen come up with no
        // overlay.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        main = AppHost.startMain();
    }

    private MyHomeNetworkFragment shownHome() {
        // Fails at once if the current screen is not home, before it waits.
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
        MyHomeNetworkFragment home = (MyHomeNetworkFragment) PhoneMainActivity.currentFragment;
        // Waits up to 60000 ms until the device list has initialized, a WAN state has arrived and
        // no scan runs, then draws once so the views are laid out.
        assertTrue(AppHost.runUntil(() -> home.initialized && home.wanInfo != null && !AppGlobals.scanning, 60000));
        frame();
        return home;
    }

    /** Draws the window once, as the screen would: the pagers finish their scrolls while drawing. */
    private void frame() {
        // Twenty rounds of drawing, each followed by 20 ms of looper time, give about 400 ms for
        // scrolls and animations to settle.
        for (int i = 0; i < 20; i++) {
            View root = main.getWindow().getDecorView();
            // The bitmap is at least 1 × 1 because Bitmap.createBitmap rejects a zero width or
            // height, which the decor view has before its first layout.
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
            AppHost.run(20);
        }
    }

    private String text(int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The texts on the device pager's current page, scrolled into sight or not. */
    private List<String> names(MyHomeNetworkFragment home) {
        // A ViewPager keeps neighbouring pages as children; only the child whose left edge equals
        // the pager's scroll offset is the page on screen.
        ViewPager pager = home.rootView.findViewById(R.id.device_pager);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                visibleTexts(pager.getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Depth-first, so texts come out in layout order; GONE and INVISIBLE subtrees are skipped
     * along with blank texts.
     */
    private static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !((TextView) view).getText().toString().trim().isEmpty()) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The slot on the shown page of the device pager that shows the given name. */
    private ViewGroup slot(MyHomeNetworkFragment home, String name) {
        // Searches only the page on screen, picked out by the same left-edge test as names().
        List<View> found = new ArrayList<>();
        ViewPager pager = home.rootView.findViewById(R.id.device_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                collect(pager.getChildAt(i), name, found);
            }
        }
        // Exactly one visible text may match; duplicates or none fail the test.
        assertEquals("slots showing " + name, 1, found.size());
        // The slot is the matching text's parent, so part() searches the name's siblings.
        return (ViewGroup) found.get(0).getParent();
    }

    private static void collect(View view, String name, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The match is exact after trimming, so a name never matches as part of a longer one.
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    /** The slot's view whose id starts with the given name (device_picture, device_blocked, ...). */
    private View part(ViewGroup slot, String idPrefix) {
        // Only the slot's direct children are checked, and the first match wins; views without an
        // id are skipped because they have no resource name.
        for (int i = 0; i < slot.getChildCount(); i++) {
            View child = slot.getChildAt(i);
            // The prefix must be followed by an underscore, so "device_picture" matches a view
            // named device_picture_... but not a bare device_picture.
            if (child.getId() != View.NO_ID && main.getResources().getResourceEntryName(child.getId()).startsWith(idPrefix + "_")) {
                return child;
            }
        }
        throw new AssertionError("no " + idPrefix);
    }

    private void tapDevice(MyHomeNetworkFragment home, String name) {
        AppHost.tap(part(slot(home, name), "device_picture"));
        AppHost.run(500);
    }

    /**
     * Fails unless a dialog has been shown and is still showing.
     */
    private View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Searches the gateway stub's own device list, not the fragment's; returns null when the MAC
     * is absent.
     */
    private EndDeviceProfile gatewayDevice(String mac) {
        for (Object o : PhoneMainActivity.getDeviceController().getEndDeviceApi().getTotalEndDevices()) {
            if (((EndDeviceProfile) o).getMAC().equals(mac)) {
                return (EndDeviceProfile) o;
            }
        }
        return null;
    }

    /**
     * Searches the devices the fragment holds and fails the test if the MAC is not there.
     */
    private EndDeviceProfile device(MyHomeNetworkFragment home, String mac) {
        for (EndDeviceProfile d : home.endDevices) {
            if (d.getMAC().equals(mac)) {
                return d;
            }
        }
        throw new AssertionError("no device " + mac);
    }

    private List<String> unauthorizedMacs() {
        List<String> macs = new ArrayList<>();
        // Reads the mac column of the unauthorized table in query order; the cursor is closed by
        // try-with-resources.
        try (android.database.Cursor c = new UnauthorizedDbHelper(main).getReadableDatabase().query("unauthorized", new String[]{"mac"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                macs.add(c.getString(0));
            }
        }
        return macs;
    }

    /** Taps the drawer entry, the drawer opened as a person swipes it open; the screen shown then. */
    private Class<?> drawerEntry(int id) {
        // Waits for any scan to end first, so the tap acts on a settled screen.
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning, 10000));
        // The drawer is opened directly rather than through the toolbar, then drawn so its
        // animation finishes before the tap.
        PhoneMainActivity.getDrawerLayout().openDrawer(Gravity.START);
        frame();
        AppHost.tap(main.findViewById(id));
        AppHost.run(1000);
        frame();
        return PhoneMainActivity.currentFragment.getClass();
    }

    /** The screen the home screen opens for the device, as its slot's tap hands it on. */
    private Class<?> route(MyHomeNetworkFragment home, String mac) {
        // Position 0 is passed along with the fragment's full device list, as a slot tap would
        // hand them to the activity.
        main.onDeviceListChanged(device(home, mac), 0, home.endDevices);
        AppHost.run(500);
        return PhoneMainActivity.currentFragment.getClass();
    }

    /** The WAN poll hands the fragment this state. */
    private void wan(MyHomeNetworkFragment home, String status, long rx, long tx) {
        // Only the status and the two rates are set; the fragment redraws from this state at once
        // instead of waiting for a poll.
        WanInfoProfile wan = new WanInfoProfile();
        wan.WanStatus = status;
        wan.WanRX = rx;
        wan.WanTX = tx;
        home.wanInfo = wan;
        home.updateInternetStatus(home.rootView);
        AppHost.run(100);
    }

    private List<String> rates() {
        // Order: download value, download unit, upload value, upload unit.
        return List.of(text(R.id.download_rate), text(R.id.download_rate_unit), text(R.id.upload_rate), text(R.id.upload_rate_unit));
    }

    /** Whether the screen's poll timer of that name still runs (a cancelled one takes no task). */
    static boolean live(Object screen, String timer) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the timer must be declared
        // there; a null timer would throw a NullPointerException.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(timer);
        field.setAccessible(true);
        java.util.TimerTask probe = new java.util.TimerTask() {
            @Override
            public void run() {
            }
        };
        try {
            ((java.util.Timer) field.get(screen)).schedule(probe, 3600000);
            return true;
        } catch (IllegalStateException e) {
            return false;
        } finally {
            // The probe is always cancelled, so it never runs and adds no work to a live timer.
            probe.cancel();
        }
    }
}
