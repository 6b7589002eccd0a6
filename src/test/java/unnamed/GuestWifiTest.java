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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
import java.util.List;
import java.util.Timer;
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
 * Guest Wi-Fi (jobs W1 to W8), its editing (WE1, WE2) and its QR code (WQ1, WQ2), against the
 * simulated gateway: the seed gateway (GuestWiFi 902, a VMG, guest on with no timer) and the seeds
 * guest-901 (no timer; another model; open network, off), guest-903 (EMG6765; WEP, off) and
 * guest-timer (902, on with 2 hours left).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestWifiTest {
    private PhoneMainActivity main;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void endRun() throws Exception {
        System.clearProperty(Gateway.DATA_PROPERTY);
        // The guest screen never cancels its time-left timer; end it with the run.
        if (PhoneMainActivity.currentFragment instanceof GuestWifiInfoFragment) {
            Timer timer = (Timer) field("refreshTimer").get(PhoneMainActivity.currentFragment);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private static Field field(String name) throws Exception {
        Field f = GuestWifiInfoFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void seed(String name) {
        System.setProperty(Gateway.DATA_PROPERTY, GuestWifiTest.class.getResource("/unnamed/" + name).getPath());
    }

    /** A returning user's start: past the welcome pager and the walkthrough, on the home screen. */
    private void startHome() {
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance(app).setWelcome(false);
        AppSettings.getInstance(app).setMyNetworkWalkthrough(false);
        main = AppHost.startMain();
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 5000));
        AppHost.run(500);
    }

    /** Menu button, then "Guest Wi-Fi" in the drawer. */
    private GuestWifiInfoFragment openFromDrawer() {
        tapNavigation();
        AppHost.tap(main.findViewById(R.id.guest_wifi));
        return loaded();
    }

    /** The guest screen again, once a change has sent the app back to the device list. */
    private GuestWifiInfoFragment reopen() {
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        main.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
        return loaded();
    }

    private static GuestWifiInfoFragment loaded() {
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiInfoFragment
                && PhoneMainActivity.currentFragment.getView() != null && !AppGlobals.scanning, 5000));
        AppHost.run(200);
        return (GuestWifiInfoFragment) PhoneMainActivity.currentFragment;
    }

    private static void tapNavigation() {
        Toolbar toolbar = PhoneMainActivity.getToolbar();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                AppHost.tap(toolbar.getChildAt(i));
                return;
            }
        }
        fail("no navigation button");
    }

    /** The toolbar's action (Edit on the guest screen, Done on the editor). */
    private static ActionMenuItemView toolbarAction() {
        ActionMenuItemView item = find(PhoneMainActivity.getToolbar(), ActionMenuItemView.class);
        assertNotNull(item);
        return item;
    }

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
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static List<String> dialogTexts() {
        return AppHost.texts(dialog().getWindow().getDecorView());
    }

    /** The picker the guest screen opens, set to the given row, then its Start button. */
    private static void pick(int row) {
        AlertDialog picker = dialog();
        ((NumberPicker) picker.findViewById(R.id.guest_wifi_timer_picker)).setValue(row);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.run(500);
    }

    /** Lets the countdown run: still counting a second before its end, on the device list after. */
    private static void countdown(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertFalse(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        assertEquals("1", ((TextView) dialog().findViewById(R.id.countdown_loading_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
    }

    private static String timerLeft() {
        GuestWiFiTimerProfile t = (GuestWiFiTimerProfile) Gateway.getGuestWiFiTimer();
        return t.getHours() + ":" + t.getMinutes();
    }

    private String string(int id, Object... args) {
        return main.getString(id, args);
    }

    private static String qrText(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    // ------------------------------------------------------------------ one test per job

    @Test
    public void drawerOpensTheGuestNetworkAsTheGatewayHasIt() {
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        assertEquals(string(R.string.toolbar_title_guest_wifi), PhoneMainActivity.getToolbarTitle(main).getText().toString());
        assertEquals(List.of(string(R.string.guest_wifi_always_on), "Wi-Fi name", "HomeNet-Guest", "Password", "welcome2024",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        assertEquals("0:0", timerLeft());
    }

    @Test
    public void startWhereTheGatewayHasNoTimerTurnsGuestWifiOn() {
        seed("guest-901.properties");
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        assertEquals(List.of(string(R.string.guest_wifi_off), "Wi-Fi name", "Cafe-Guest", "Password",
                string(R.string.gateway_information_wifi_none_security_description), "Wi-Fi QR code", "Start"), screen());
        AppHost.tap(guest.startButton);
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 70), "70"), dialogTexts());
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        assertEquals("0:0", timerLeft());
        countdown(70);
        reopen();
        assertEquals(List.of(string(R.string.guest_wifi_on), "Wi-Fi name", "Cafe-Guest", "Password",
                string(R.string.gateway_information_wifi_none_security_description), "Wi-Fi QR code", "Stop"), screen());
    }

    @Test
    public void startWithThePickerTurnsGuestWifiOnForTheTimeChosen() {
        seed("guest-903.properties");
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        assertEquals("FALSE", Gateway.getGuestWiFiEnable());
        AppHost.tap(guest.startButton);
        pick(2);
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 200), "200"), dialogTexts());
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        assertEquals("6:0", timerLeft());
        assertEquals("WPA2PSK", Gateway.getGuestWiFiSecurity());
        countdown(200);
        guest = reopen();
        assertTrue(AppHost.shown(guest.timerLeftText));
        assertEquals("05:" + timerLeft().split(":")[1], guest.timerLeftText.getText().toString());
    }

    @Test
    public void resetChangesTheTimeLeft() {
        seed("guest-timer.properties");
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        assertEquals(List.of("Wi-Fi name", "Party-Guest", "Password", "balloons99", "Time left", "01:59",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
        AppHost.tap(guest.resetButton);
        pick(3);
        assertEquals("12:0", timerLeft());
        countdown(70);
        guest = reopen();
        assertEquals("11:58", guest.timerLeftText.getText().toString());
        assertEquals("11:58", timerLeft().replaceAll("^(\\d+):(\\d+)$", "$1:$2"));
    }

    @Test
    public void stopTurnsGuestWifiOff() {
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        AppHost.tap(guest.stopButton);
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_stop_30s, 70), "70"), dialogTexts());
        assertEquals("FALSE", Gateway.getGuestWiFiEnable());
        countdown(70);
        reopen();
        assertEquals(List.of(string(R.string.guest_wifi_off), "Wi-Fi name", "HomeNet-Guest", "Password", "welcome2024",
                "Wi-Fi QR code", "Start"), screen());
    }

    @Test
    public void timeLeftFallsWhileTheScreenIsOpenUntilGuestWifiGoesOff() throws Exception {
        seed("guest-timer.properties");
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        assertEquals("01:59", guest.timerLeftText.getText().toString());
        TimerTask everyMinute = (TimerTask) field("refreshTask").get(guest);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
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
    public void qrCodeRowShowsTheJoinCodeAndBackReturns() throws Exception {
        startHome();
        GuestWifiInfoFragment guest = openFromDrawer();
        AppHost.tap(guest.qrCodeLayout);
        AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiQrCodeFragment && !AppGlobals.scanning, 5000);
        AppHost.run(200);
        GuestWifiQrCodeFragment qr = (GuestWifiQrCodeFragment) PhoneMainActivity.currentFragment;
        assertEquals(string(R.string.toolbar_title_guest_wifi_qrcode), PhoneMainActivity.getToolbarTitle(main).getText().toString());
        assertEquals("WIFI:T:WPA2;S:HomeNet-Guest;P:welcome2024;;", qrText(qr.qrImageView));
        tapNavigation();
        loaded();
        AppHost.tap(((GuestWifiInfoFragment) PhoneMainActivity.currentFragment).qrCodeLayout);
        AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiQrCodeFragment && !AppGlobals.scanning, 5000);
        main.onBackPressed();
        loaded();
    }

    @Test
    public void editMenuOpensTheEditorAndDoneSavesSsidAndPassword() {
        startHome();
        openFromDrawer();
        AppHost.tap(toolbarAction());
        GuestWifiEditingFragment edit = editor();
        assertEquals("HomeNet-Guest", edit.ssidEditor.getText().toString());
        assertEquals("welcome2024", edit.passwordEditor.getText().toString());
        assertEquals(string(R.string.guest_wifi_notification, 70), edit.descriptionView.findViewById(R.id.guest_wifi_description) == null ? "" :
                ((TextView) edit.descriptionView.findViewById(R.id.guest_wifi_description)).getText().toString());
        type(edit.ssidEditor, "Visitors");
        type(edit.passwordEditor, "letmein2025");
        AppHost.tap(toolbarAction());
        assertEquals(List.of("Guest Wi-Fi", string(R.string.guest_wifi_reminder_30s, 70), "70"), dialogTexts());
        AppHost.run(500);
        assertEquals("Visitors", Gateway.getGuestWiFiSSID());
        assertEquals("letmein2025", Gateway.getGuestWiFiPassword());
        assertEquals("TRUE", Gateway.getGuestWiFiEnable());
        countdownEdit(70);
        reopen();
        assertEquals(List.of(string(R.string.guest_wifi_always_on), "Wi-Fi name", "Visitors", "Password", "letmein2025",
                "Wi-Fi QR code", "Stop", "Reset"), screen());
    }

    @Test
    public void backFromTheEditorKeepsTheGuestNetwork() {
        startHome();
        openFromDrawer();
        AppHost.tap(toolbarAction());
        GuestWifiEditingFragment edit = editor();
        type(edit.ssidEditor, "Visitors");
        type(edit.passwordEditor, "letmein2025");
        tapNavigation();
        loaded();
        assertEquals("HomeNet-Guest", Gateway.getGuestWiFiSSID());
        assertEquals("welcome2024", Gateway.getGuestWiFiPassword());
        assertTrue(screen().contains("HomeNet-Guest"));
    }

    private static GuestWifiEditingFragment editor() {
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GuestWifiEditingFragment
                && PhoneMainActivity.currentFragment.getView() != null && !AppGlobals.scanning, 5000));
        AppHost.run(200);
        return (GuestWifiEditingFragment) PhoneMainActivity.currentFragment;
    }

    /** Taps into the field and types the text over what it held. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        AppHost.run(50);
    }

    private static void countdownEdit(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertTrue(PhoneMainActivity.currentFragment instanceof GuestWifiEditingFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
    }
}
