/*
 * Drives the app under Robolectric from the home screen to the gateway information screen and
 * checks what it shows against a simulated gateway, and where its address link, reboot, edit and
 * back actions lead. Each test starts from a reset app process and goes through openGatewayInfo,
 * which waits on PhoneMainActivity.currentFragment, AppGlobals.scanning and the loading bar before
 * it returns. seed rewrites the gateway's default data into a temporary file named by a system
 * property, and the property is cleared after each test. The static helpers here are reused by the
 * QR code and settings tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.view.menu.ActionMenuItemView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GatewayInfoTest {

    @Before
    public void freshProcess() throws Exception {
        // Runs before each test, so every test starts from a reset process instead of the screens
        // and static state a previous test left behind.
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        // Clearing the property makes the next test read the default gateway data unless it seeds
        // its own; a property left set would carry one test's edits into the next.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    /** Seeds the simulated gateway from the default data with each "from" text replaced by the next "to". */
    static void seed(String... fromTo) throws Exception {
        // The text is read and written as ISO-8859-1, the usual encoding of properties files, so
        // every byte comes back unchanged apart from the replacements.
        String data;
        try (InputStream in = Gateway.class.getResourceAsStream("/gateway.properties")) {
            data = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // Arguments come in pairs, "from" at even indexes and "to" at the next index; an odd count
        // fails at fromTo[i + 1] with an index error. Pairs apply in order, so a later pair
        // matches against text the earlier pairs already changed.
        for (int i = 0; i < fromTo.length; i += 2) {
            // A "from" text that is missing fails here, with that text as the message, instead of
            // leaving the default data unchanged without notice.
            assertTrue(fromTo[i], data.contains(fromTo[i]));
            // String.replace changes every occurrence, not just the first one.
            data = data.replace(fromTo[i], fromTo[i + 1]);
        }
        File file = File.createTempFile("gateway", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.ISO_8859_1));
        // The gateway then reads this file instead of the default resource, so seed must run
        // before the app starts.
        System.setProperty(Gateway.DATA_PROPERTY, file.getPath());
    }

    /** Taps the toolbar's action item of that title, as a person taps its button or icon. */
    static void tapMenu(PhoneMainActivity main, String title) {
        // The supplier searches the toolbar again on each call, so a menu item view that appears
        // or is rebuilt after the tap request is still found; contentEquals compares the item's
        // title CharSequence with the wanted text.
        java.util.function.Supplier<View> item = () -> find(PhoneMainActivity.getToolbar(), v -> v instanceof ActionMenuItemView
                && title.contentEquals(((ActionMenuItemView) v).getItemData().getTitle()));
        // The message names the missing title when the item does not show up within 2000 ms.
        assertTrue("no toolbar item " + title, AppHost.runUntil(() -> item.get() != null, 2000));
        AppHost.tap(item.get());
    }

    /**
     * Depth-first search in pre-order: a parent is tested before its children, the first match
     * wins, and the result is null when nothing matches.
     */
    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A returning user starts the app and opens the gateway information from the home screen's "Info". */
    static PhoneMainActivity openGatewayInfo() {
        // Set before startMain, so the app starts with this setting already stored.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        PhoneMainActivity main = AppHost.startMain();
        // Tapping "Info" before home has resumed and stopped scanning could reach a screen that is
        // not ready; this waits up to 5000 ms.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment
                && PhoneMainActivity.currentFragment.isResumed() && !AppGlobals.scanning, 5000));
        tapMenu(main, "Info");
        awaitInfo();
        return main;
    }

    /** Waits until the gateway information screen shows what it loaded from the gateway. */
    static void awaitInfo() {
        // The loading bar going to GONE is the signal that the gateway data has arrived; 10000 ms
        // allows for the load.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GatewayInfoFragment
                && PhoneMainActivity.currentFragment.isResumed() && !AppGlobals.scanning
                && ((GatewayInfoFragment) PhoneMainActivity.currentFragment).loadingBar.getVisibility() == View.GONE, 10000));
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view in that tree has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(PhoneMainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /** Whether a gateway search on the LAN finds the gateway now. */
    static boolean online() {
        // Runs a fresh search first, so the result reflects the gateway's state now and not an
        // earlier search.
        Gateway.search();
        return !Gateway.queryGatewayList().isEmpty();
    }

    @Test
    public void showsTheGatewaysModelAddressNetworksAndChannels() {
        PhoneMainActivity main = openGatewayInfo();
        assertEquals("Router: VMG8825-T50", text(main, R.id.gateway_information_model));
        // The expected values come from the gateway instead of literals, so these checks follow
        // the data; band 1 feeds the 2.4G fields and band 2 the 5G fields.
        assertEquals(Gateway.getGatewayLanIP(), text(main, R.id.gateway_information_ip_address));
        assertEquals("6", text(main, R.id.gateway_information_24g_channel));
        assertEquals("44", text(main, R.id.gateway_information_5g_channel));
        assertEquals(Gateway.getWiFiSSIDByBand(1), text(main, R.id.gateway_information_24g_wifi_ssid));
        assertEquals(Gateway.getWiFiPasswordByBand(1), text(main, R.id.gateway_information_24g_wifi_password));
        assertEquals(Gateway.getWiFiSSIDByBand(2), text(main, R.id.gateway_information_5g_wifi_ssid));
        assertEquals(Gateway.getWiFiPasswordByBand(2), text(main, R.id.gateway_information_5g_wifi_password));
        // The admin password is not shown; the screen masks it as four asterisks.
        assertEquals("****", text(main, R.id.gateway_information_admin_password));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).containsAll(java.util.List.of(
                "Gateway Information", "2.4G Wi-Fi name", "HomeNet", "5G Wi-Fi name", "HomeNet-5G")));
    }

    @Test
    public void tappingTheAddressOpensTheGatewaysWebPage() {
        PhoneMainActivity main = openGatewayInfo();
        // The address is touched at its text with real down and up events, not clicked as a view.
        touchText(main.findViewById(R.id.gateway_information_ip_address));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // With the default data's protocol "http", the link is the protocol plus the gateway's LAN
        // address.
        assertEquals("http://192.168.1.1", web.getDataString());
    }

    static void touchText(TextView view) {
        Layout layout = view.getLayout();
        // x is the horizontal middle of the first text line, offset by the total left padding. For
        // example, padding 10 with a line from 0 to 100 gives 10 + 50 = 60; y uses the line's top
        // and bottom in the same way.
        float x = view.getTotalPaddingLeft() + (layout.getLineLeft(0) + layout.getLineRight(0)) / 2;
        float y = view.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 80 ms later at the same point, so
        // together they make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the app time to act on the tap before the caller checks what it started.
        AppHost.run(100);
    }

    @Test
    public void httpsGatewayLinksOverHttpsAndAnOpenNetworkSaysSo() throws Exception {
        // Two pairs: the protocol becomes https, and band 1 becomes an open network with "N/A" as
        // its password.
        seed("InternetProtocol=http;", "InternetProtocol=https;",
                "home.band.1=SSID=HomeNet;Password=sunflower2024;Security=WPA2PSK",
                "home.band.1=SSID=HomeNet;Password=N/A;Security=none");
        PhoneMainActivity main = openGatewayInfo();
        touchText(main.findViewById(R.id.gateway_information_ip_address));
        assertEquals("https://192.168.1.1", shadowOf(main).getNextStartedActivity().getDataString());
        TextView open = main.findViewById(R.id.gateway_information_24g_wifi_password);
        // An open network's password field has empty text and shows the no-security description as
        // its hint, while the secured 5G field has no hint.
        assertEquals("", open.getText().toString());
        assertEquals(main.getString(R.string.gateway_information_wifi_none_security_description), open.getHint().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.gateway_information_5g_wifi_password)).getHint().toString());
    }

    @Test
    public void rebootAfterTheConfirmCountsDownBackToTheDeviceList() {
        PhoneMainActivity main = openGatewayInfo();
        // The first confirm is opened from the reboot button and cancelled; the second comes from
        // the toolbar "Reboot" item and is accepted.
        AppHost.tap(main.findViewById(R.id.reboot_button_ripple));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // On failure, the message lists every text in the dialog.
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).toString(),
                text(confirm.getWindow().getDecorView(), R.id.description).contains("130 seconds"));
        AppHost.tap(confirm.findViewById(R.id.cancel));
        assertFalse(confirm.isShowing());
        // Cancelling must leave the gateway answering searches.
        assertTrue(online());

        tapMenu(main, "Reboot");
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.tap(confirm.findViewById(R.id.restart));
        AlertDialog countdown = (AlertDialog) ShadowDialog.getLatestDialog();
        // The countdown is a new dialog, not the confirm dialog with new contents.
        assertNotSame(confirm, countdown);
        assertFalse(online());
        AppHost.run(5000);
        int left = Integer.parseInt(text(countdown.getWindow().getDecorView(), R.id.countdown_loading_text));
        // After 5000 ms of a 130 s countdown, 130 - 5 = 125 is expected; the range down to 123
        // allows for a tick or two of timing slack.
        assertTrue(String.valueOf(left), left >= 123 && left <= 125);
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewayInfoFragment);
        // 126000 ms covers the roughly 125 s still left; the screen must stay on gateway
        // information until the countdown ends.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DeviceListFragment, 126000));
        assertFalse(countdown.isShowing());
        assertTrue(online());
    }

    @Test
    public void editOpensTheSettingsFilledFromTheGateway() {
        PhoneMainActivity main = openGatewayInfo();
        tapMenu(main, "Edit");
        GatewaySettingTest.awaitForm();
        assertEquals("HomeNet", text(main, R.id.gateway_setting_wifi_ssid_editor));
        assertEquals("sunflower2024", text(main, R.id.gateway_setting_wifi_password_editor));
        assertEquals("HomeNet-5G", text(main, R.id.gateway_setting_5g_wifi_ssid_editor));
        assertEquals("sunflower2024", text(main, R.id.gateway_setting_5g_wifi_password_editor));
        // The admin password field starts empty, although the information screen shows it masked.
        assertEquals("", text(main, R.id.gateway_setting_admin_password_editor));
    }

    @Test
    public void toolbarBackAndTheBackKeyGoHome() {
        PhoneMainActivity main = openGatewayInfo();
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
        // The return value is not asserted; this only waits for home to settle before tapping
        // "Info" again.
        AppHost.runUntil(() -> PhoneMainActivity.currentFragment.isResumed() && !AppGlobals.scanning, 5000);
        tapMenu(main, "Info");
        awaitInfo();
        main.onBackPressed();
        AppHost.run(100);
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
    }
}
