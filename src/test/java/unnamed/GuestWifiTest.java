/*
 * Tests the guest Wi-Fi flow through the drawer's guest screen, its editor, its timer picker and
 * its QR code, using simulated gateways. Native graphics mode gives the QR images real pixels for
 * ZXing to decode. Most changes open a countdown dialog and then move the app to the device list;
 * reopen then shows the guest screen again, and the test compares the screen's texts in order and
 * the gateway's values. Each guest screen opened is recorded in opened, so endRun can cancel its
 * refresh timer. Gateways are chosen with DeviceListTest.seed by file name, or edited with
 * GatewayInfoTest.seed.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvetor.android.jni.model.GuestWiFiTimerProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Guest Wi-Fi, its editor and its QR code against the
 * simulated gateway. Gateways: the seed one (GuestWiFi 902, a VMG, guest Wi-Fi always on) and
 * those of guest-901.properties (no timer, a model outside ModelUtil's list, an open guest network
 * that is off), guest-903.properties (an EMG6765, WEP, off) and guest-timer.properties (902, on
 * with 2 hours left).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestWifiTest {
    /**
     * Set by startHome; the helpers that read main need it to have run first.
     */
    private PhoneMainActivity main;
    /**
     * Holds every guest screen loaded() returned, including repeat openings, so endRun can cancel
     * each one's timer.
     */
    private final List<GuestWifiInfoFragment> opened = new ArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void endRun() throws Exception {
        // The seed property is cleared for the next test.
        System.clearProperty(Gateway.DATA_PROPERTY);
        // A guest screen cancels its time-left timer only when it is destroyed; each ends with the run.
        for (GuestWifiInfoFragment guest : opened) {
            AppProcess.cancelTimer(guest, "refreshTimer");
        }
    }

    /**
     * Reads a private field of GuestWifiInfoFragment by name; renaming that field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static Field field(String name) throws Exception {
        Field f = GuestWifiInfoFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** A returning user's start: past the welcome pager and the walkthrough, on the home screen. */
    private void startHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Both settings are stored before startMain, so the app starts straight at home.
        AppSettings.getInstance(app).setWelcome(false);
        AppSettings.getInstance(app).setMyNetworkWalkthrough(false);
        main = AppHost.startMain();
        // Up to 20000 ms for home to appear and scanning to stop; the extra 500 ms lets home
        // settle before the drawer is opened.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment && !AppGlobals.scanning, 20000));
        AppHost.run(500);
    }

    /** Menu, then "Guest Wi-Fi" in the drawer. */
    private GuestWifiInfoFragment openFromDrawer() {
        // The toolbar's navigation button opens the drawer, and the guest Wi-Fi entry is then
        // tapped in it.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        AppHost.tap(main.findViewById(R.id.guest_wifi));
        return loaded();
    }

    /** The guest screen again once a change has sent the app to the device list. */
    private GuestWifiInfoFragment reopen() {
        // Only valid after a countdown has ended on the device list; the guest screen is then
        // shown directly instead of through the drawer.
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        main.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
        return loaded();
    }

    private GuestWifiInfoFragment loaded() {
        // On failure, the message names the current screen and the scanning flag.
        assertTrue("at " + PhoneMainActivity.currentFragment + " scanning " + AppGlobals.scanning,
                AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiInfoFragment
                && PhoneMainActivity.currentFragment.getView() != null && !AppGlobals.scanning, 20000));
        // 200 ms after the view exists lets the screen fill in its texts before the test reads
        // them.
        AppHost.run(200);
        GuestWifiInfoFragment guest = (GuestWifiInfoFragment) PhoneMainActivity.currentFragment;
        opened.add(guest);
        return guest;
    }

    private GuestWifiEditingFragment openEditor() {
        // The editor opens from the first toolbar action found, which is Edit on the guest screen.
        AppHost.tap(toolbarAction());
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiEditingFragment
                && PhoneMainActivity.currentFragment.getView() != null && !AppGlobals.scanning, 20000));
        AppHost.run(200);
        return (GuestWifiEditingFragment) PhoneMainActivity.currentFragment;
    }

    private GuestWifiQrCodeFragment openQrCode() {
        // Taps the row by its visible text inside the fragment area.
        tap("Wi-Fi QR code");
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiQrCodeFragment
                && PhoneMainActivity.currentFragment.getView() != null && !AppGlobals.scanning, 20000));
        AppHost.run(200);
        return (GuestWifiQrCodeFragment) PhoneMainActivity.currentFragment;
    }

    private void tap(String text) {
        AppHost.tapText(main.findViewById(R.id.fragment_place), text);
    }

    /** The toolbar's action: Edit on the guest screen, Done in the editor. */
    private static ActionMenuItemView toolbarAction() {
        // Takes the first ActionMenuItemView in the toolbar, so it depends on the screen having a
        // single action item.
        ActionMenuItemView item = find(PhoneMainActivity.getToolbar(), ActionMenuItemView.class);
        assertNotNull(item);
        return item;
    }

    /**
     * Depth-first and pre-order like GatewayInfoTest.find, but it matches by class and returns the
     * match already cast.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> screen() {
        return AppHost.texts(main.findViewById(R.id.fragment_place));
    }

    private static AlertDialog dialog() {
        // Fails unless the latest alert dialog exists and is still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The countdown dialog's title and notice. */
    private static List<String> notice() {
        // The first two texts in the dialog are its title and notice; with fewer than two texts,
        // subList throws.
        return AppHost.texts(dialog().getWindow().getDecorView()).subList(0, 2);
    }

    /** Sets the picker the screen opened to the given row, then taps its Start. */
    private static void pick(int row) {
        AlertDialog picker = dialog();
        ((NumberPicker) picker.findViewById(R.id.guest_wifi_timer_picker)).setValue(row);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.run(500);
    }

    /** Lets the countdown run: counting down to its last second, then the device list. */
    private static void countdown(int seconds) {
        // For 70 seconds, the looper first idles 69 s: the app must still be counting, with the
        // label at 1 or less. Two more seconds, 71 in all, pass the end, and the app must then be
        // on the device list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertFalse(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        assertTrue(Integer.parseInt(((TextView) dialog().findViewById(R.id.countdown_loading_text)).getText().toString()) <= 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
    }

    /** The gateway's guest timer: hours and minutes left ("0:0" when none runs). */
    private static String gatewayTimer() {
        // Hours and minutes are joined without padding, so six hours reads "6:0", unlike the
        // zero-padded "05:57" on screen.
        GuestWiFiTimerProfile t = (GuestWiFiTimerProfile) Gateway.getGuestWiFiTimer();
        return t.getHours() + ":" + t.getMinutes();
    }

    private String string(int id, Object... args) {
        // The arguments fill the string resource's format placeholders, such as the seconds in the
        // reminder notice.
        return main.getString(id, args);
    }

    /** The text a phone's camera reads from the QR image on the screen. */
    private static String scan(ImageView image) throws Exception {
        // Same decoding as GatewayQrCodeTest.scan: ARGB pixels row by row, then binarized and read
        // as a QR code.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** Taps into the field and types the text over what it held. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        AppHost.run(50);
    }

    private static boolean doneEnabled() {
        // Reads the enabled state of the toolbar action's menu item, which is Done while the
        // editor is open.
        return toolbarAction().getItemData().isEnabled();
    }

    // ------------------------------------------------------------------ one test per job

    @Test
    public void drawerOpensTheGuestNetworkAsTheGatewayHasIt() {
        startHome();
        openFromDrawer();
        assertEquals(string(R.string.toolbar_title_guest_wifi), PhoneMainActivity.getToolbarTitle(main).getText().toString());
        assertEquals(List.of(string(R.string.guest_wifi_always_on), "Wi-Fi name", "HomeNet-Guest", "Password", "welcome2024",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
    }

    @Test
    public void startWhereTheGatewayHasNoTimerTurnsGuestWifiOn() {
        // With no guest timer on this gateway, Start turns guest Wi-Fi on straight away, with no
        // picker, and the gateway's timer stays "0:0".
        DeviceListTest.seed("guest-901.properties");
        startHome();
        openFromDrawer();
        String open = string(R.string.gateway_information_wifi_none_security_description);
        assertEquals(List.of(string(R.string.guest_wifi_off), "Wi-Fi name", "Cafe-Guest", "Password", open,
                "Wi-Fi QR code", "Start"), screen());
        tap("Start");
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 70)), notice());
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        assertEquals("0:0", gatewayTimer());
        countdown(70);
        reopen();
        // The open network shows the no-security description where the password would be.
        assertEquals(List.of(string(R.string.guest_wifi_on), "Wi-Fi name", "Cafe-Guest", "Password", open,
                "Wi-Fi QR code", "Stop"), screen());
    }

    @Test
    public void startWithThePickerTurnsGuestWifiOnForTheTimeChosen() {
        DeviceListTest.seed("guest-903.properties");
        startHome();
        openFromDrawer();
        assertEquals("FALSE", Gateway.getGuestWiFiEnable());
        tap("Start");
        // Row 2 is 6 hrs, so the gateway's timer becomes "6:0"; this gateway's countdown lasts 200
        // s, and the network is switched to WPA2PSK.
        pick(2);
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 200)), notice());
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        assertEquals("6:0", gatewayTimer());
        assertEquals("WPA2PSK", Gateway.getGuestWiFiSecurity());
        countdown(200);
        GuestWifiInfoFragment guest = reopen();
        // The time used up by the countdown has already come off the gateway's timer when the
        // screen reopens.
        assertEquals("5:57", gatewayTimer());
        assertTrue(AppHost.shown(guest.timerLeftText));
        // The screen shows the same time left, zero-padded to two digits.
        assertEquals("05:57", guest.timerLeftText.getText().toString());
    }

    @Test
    public void resetChangesTheTimeLeft() {
        DeviceListTest.seed("guest-timer.properties");
        startHome();
        openFromDrawer();
        // A running timer replaces the status line with "Time left" and its value.
        assertEquals(List.of("Wi-Fi name", "Party-Guest", "Password", "balloons99", "Time left", "02:00",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
        tap("Reset");
        // Row 3 is 12 hrs; after the 70 s countdown, the gateway reads 11:59.
        pick(3);
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 70)), notice());
        assertEquals("12:0", gatewayTimer());
        countdown(70);
        reopen();
        assertEquals("11:59", gatewayTimer());
        assertEquals(List.of("Wi-Fi name", "Party-Guest", "Password", "balloons99", "Time left", "11:59",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
    }

    @Test
    public void stopTurnsGuestWifiOff() {
        startHome();
        openFromDrawer();
        tap("Stop");
        // Stop uses its own reminder text, also with 70 s.
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_stop_30s, 70)), notice());
        assertEquals("FALSE", Gateway.getGuestWiFiEnable());
        countdown(70);
        reopen();
        assertEquals(List.of(string(R.string.guest_wifi_off), "Wi-Fi name", "HomeNet-Guest", "Password", "welcome2024",
                "Wi-Fi QR code", "Start"), screen());
    }

    @Test
    public void timeLeftFallsOnTheOpenScreenUntilGuestWifiGoesOff() throws Exception {
        DeviceListTest.seed("guest-timer.properties");
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        assertEquals("02:00", guest.timerLeftText.getText().toString());
        // The screen's timer fires once a minute of real time; here its minutes pass on the app's clock.
        TimerTask everyMinute = (TimerTask) field("refreshTask").get(guest);
        // 61 minutes on the app's clock take "02:00" down to "00:59" once the task runs; 60 more
        // minutes pass the end, and the run after that turns guest Wi-Fi off on the gateway and on
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        everyMinute.run();
        AppHost.run(500);
        assertEquals("00:59", guest.timerLeftText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        everyMinute.run();
        AppHost.run(500);
        assertEquals("FALSE", Gateway.getGuestWiFiEnable());
        assertEquals(List.of(string(R.string.guest_wifi_off), "Wi-Fi name", "Party-Guest", "Password", "balloons99",
                "Wi-Fi QR code", "Start"), screen());
    }

    @Test
    public void qrCodeRowShowsTheJoinCodeOfTheGuestNetwork() throws Exception {
        startHome();
        openFromDrawer();
        GuestWifiQrCodeFragment qr = openQrCode();
        assertEquals(string(R.string.toolbar_title_guest_wifi_qrcode), PhoneMainActivity.getToolbarTitle(main).getText().toString());
        assertEquals("WIFI:T:WPA2;S:HomeNet-Guest;P:welcome2024;;", scan(qr.qrImageView));
    }

    @Test
    public void qrCodeEscapesTheSignsThatSeparateItsFields() throws Exception {
        // The new SSID contains a comma and the new password a colon, which are both signs the
        // join code uses to separate its fields.
        GatewayInfoTest.seed("SSID=HomeNet-Guest;Password=welcome2024", "SSID=Smith, Guest;Password=tea:time2024");
        startHome();
        openFromDrawer();
        // Each comma and colon is preceded by a backslash in the code.
        assertEquals("WIFI:T:WPA2;S:Smith\\, Guest;P:tea\\:time2024;;", scan(openQrCode().qrImageView));
    }

    @Test
    public void backFromTheQrCodeReturnsToTheGuestScreen() {
        startHome();
        openFromDrawer();
        openQrCode();
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        loaded();
        openQrCode();
        // The back key must also return to the guest screen, just as toolbar back did.
        main.onBackPressed();
        loaded();
    }

    @Test
    public void editMenuOpensTheEditorAndDoneSavesTheNewSsidAndPassword() {
        startHome();
        openFromDrawer();
        GuestWifiEditingFragment edit = openEditor();
        // The editor's first text is the 70-second notice, followed by the labels and current
        // values.
        assertEquals(List.of(string(R.string.guest_wifi_notification, 70), "Guest Wi-Fi name", "HomeNet-Guest",
                "Guest Wi-Fi password", "welcome2024"), screen());
        type(edit.ssidEditor, "Visitors");
        type(edit.passwordEditor, "letmein2025");
        assertTrue(doneEnabled());
        AppHost.tap(toolbarAction());
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 70)), notice());
        assertEquals("Visitors", Gateway.getGuestWiFiSSID());
        assertEquals("letmein2025", Gateway.getGuestWiFiPassword());
        // Saving from the editor leaves guest Wi-Fi on.
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        countdown(70);
        reopen();
        assertEquals(List.of(string(R.string.guest_wifi_always_on), "Wi-Fi name", "Visitors", "Password", "letmein2025",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
    }

    @Test
    public void backFromTheEditorKeepsTheGuestNetwork() {
        startHome();
        openFromDrawer();
        GuestWifiEditingFragment edit = openEditor();
        type(edit.ssidEditor, "Visitors");
        type(edit.passwordEditor, "letmein2025");
        // Toolbar back discards the typed SSID and password.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        loaded();
        edit = openEditor();
        type(edit.ssidEditor, "Visitors");
        main.onBackPressed();
        loaded();
        // Neither way of leaving writes to the gateway.
        assertEquals("HomeNet-Guest", Gateway.getGuestWiFiSSID());
        assertEquals("welcome2024", Gateway.getGuestWiFiPassword());
        assertEquals(List.of(string(R.string.guest_wifi_always_on), "Wi-Fi name", "HomeNet-Guest", "Password", "welcome2024",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
    }

    // ------------------------------------------------------------------ rules and branches

    private void assertSsid(GuestWifiEditingFragment edit, String typed, String kept, String error) {
        // kept is what the field holds after the length cap; error is the shown error text, or
        // null when none is shown, and Done must be enabled exactly when error is null.
        type(edit.ssidEditor, typed);
        assertEquals(kept, edit.ssidEditor.getText().toString());
        assertEquals(error, AppHost.shown(edit.ssidError) ? edit.ssidError.getText().toString() : null);
        assertEquals(error == null, doneEnabled());
    }

    private void assertPassword(GuestWifiEditingFragment edit, String typed, String error) {
        type(edit.passwordEditor, typed);
        // Same as assertSsid, but without a length check on what the field keeps.
        assertEquals(error, AppHost.shown(edit.passwordError) ? edit.passwordError.getText().toString() : null);
        assertEquals(error == null, doneEnabled());
    }

    @Test
    public void editorChecksOnASupportedModel() {
        startHome();
        openFromDrawer();
        GuestWifiEditingFragment edit = openEditor();
        String notSupported = string(R.string.edittext_no_support_character);
        assertSsid(edit, "", "", string(R.string.edittext_length_required_1));
        assertSsid(edit, "Caf\u00e9", "Caf\u00e9", notSupported);
        // On this model "&", the apostrophe and angle brackets are allowed in an SSID.
        assertSsid(edit, "Tom & Jerry's <Guests>", "Tom & Jerry's <Guests>", null);
        String forty = "G123456789012345678901234567890123456789";
        // 40 characters are cut to the first 32, and the counter reads "32/32".
        assertSsid(edit, forty, forty.substring(0, 32), null);
        assertEquals("32/32", edit.ssidHint.getText().toString());
        assertPassword(edit, "short12", string(R.string.edittext_length_required_8));
        assertPassword(edit, "pass;word", notSupported);
        assertPassword(edit, "pass|word", notSupported);
        assertPassword(edit, "p\u00e4ssword", notSupported);
        assertPassword(edit, "pass&word", notSupported);
        // A space is allowed, and "pass word" counts 9 of 63 characters.
        assertPassword(edit, "pass word", null);
        assertEquals("9/63", edit.passwordHint.getText().toString());
        // Done does nothing while a field is wrong.
        assertPassword(edit, "short12", string(R.string.edittext_length_required_8));
        AppHost.tap(toolbarAction());
        // No dialog means Done did not start a save.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppHost.run(500);
        assertEquals("HomeNet-Guest", Gateway.getGuestWiFiSSID());
        assertEquals("welcome2024", Gateway.getGuestWiFiPassword());
    }

    @Test
    public void editorChecksOnAnotherModel() {
        DeviceListTest.seed("guest-901.properties");
        startHome();
        openFromDrawer();
        GuestWifiEditingFragment edit = openEditor();
        String notSupported = string(R.string.edittext_no_support_character);
        // On this model "&" is rejected in an SSID while "é" is accepted, the reverse of the other
        // model.
        assertSsid(edit, "Tom & Jerry", "Tom & Jerry", notSupported);
        assertSsid(edit, "Caf\u00e9", "Caf\u00e9", null);
        String forty = "G123456789012345678901234567890123456789";
        // This model caps the SSID at 29 characters.
        assertSsid(edit, forty, forty.substring(0, 29), null);
        assertEquals("29/29", edit.ssidHint.getText().toString());
        assertPassword(edit, "pass<word", notSupported);
        // Here ";", "|" and "ä" are accepted in a password, but "<" is not.
        assertPassword(edit, "pass;word|1", null);
        assertPassword(edit, "p\u00e4ssword", null);
    }

    @Test
    public void eachTimerChoiceReachesTheGatewayAndShowsBack() {
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        // Both arrays are indexed by picker row. Row 5, always on, leaves the gateway with no
        // timer ("0:0") and shows the always-on status instead of a time.
        String[] gateway = {"1:0", "3:0", "6:0", "12:0", "24:0", "0:0"};
        List<List<String>> shown = List.of(List.of("Time left", "00:59"), List.of("Time left", "02:59"),
                List.of("Time left", "05:59"), List.of("Time left", "11:59"), List.of("Time left", "23:59"),
                List.of(string(R.string.guest_wifi_always_on)));
        for (int row = 0; row < 6; row++) {
            tap("Reset");
            NumberPicker picker = dialog().findViewById(R.id.guest_wifi_timer_picker);
            assertArrayEquals(new String[] {"1 hr", "3 hrs", "6 hrs", "12 hrs", "1 day", string(R.string.guest_wifi_timer_always_on)},
                    picker.getDisplayedValues());
            // The picker opens on row 5 each time, even after an earlier pick of another row.
            assertEquals(5, picker.getValue());
            pick(row);
            assertEquals(gateway[row], gatewayTimer());
            assertEquals("TRUE", Gateway.getGuestWiFiEnable());
            countdown(70);
            reopen();
            List<String> screen = screen();
            // Each timed choice shows one minute less than chosen, because the 70 s countdown has
            // run off part of it.
            assertTrue(row + ": " + screen, screen.containsAll(shown.get(row)));
            assertTrue(screen.containsAll(List.of("Stop", "Reset")));
        }
    }

    @Test
    public void qrCodeOfAnOpenGuestNetworkHasNoPassword() throws Exception {
        DeviceListTest.seed("guest-901.properties");
        startHome();
        openFromDrawer();
        // An open guest network gives a "nopass" code with no password field.
        assertEquals("WIFI:T:nopass;S:Cafe-Guest;;", scan(openQrCode().qrImageView));
    }

    @Test
    public void qrCodeOfAWepGuestNetworkIsAWepCode() throws Exception {
        DeviceListTest.seed("guest-903.properties");
        startHome();
        openFromDrawer();
        // A WEP guest network gives a WEP code that carries its key.
        assertEquals("WIFI:T:WEP;S:Family-Guest;P:guestpass2025;;", scan(openQrCode().qrImageView));
    }
}
