/*
 * Drives the gateway settings form, reached from gateway information with "Edit", against a
 * simulated gateway. Tests type into the form's editors, watch the error texts and the Done item,
 * tap Done, and then read the gateway's stored values and the countdown dialog that follows. The
 * cases cover saving both bands, the admin password, the prompts that appear when both bands share
 * one SSID, leaving without saving, the field rules of the seeded model and of another model, and
 * a single-SSID mesh setup. Navigation and seeding come from GatewayInfoTest.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GatewaySettingTest {

    @Before
    public void freshProcess() throws Exception {
        // Every test starts from a reset process.
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        // Drops any seeded data, so the next test sees the default gateway.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    /** From the launcher through home and gateway information to "Edit", once the form has loaded. */
    static GatewaySettingFragment openSettings() {
        PhoneMainActivity main = GatewayInfoTest.openGatewayInfo();
        GatewayInfoTest.tapMenu(main, "Edit");
        return awaitForm();
    }

    /** Waits until the settings screen shows and its form has loaded from the gateway. */
    static GatewaySettingFragment awaitForm() {
        // The progress bar going to GONE marks the form as filled from the gateway; typing before
        // that could be overwritten by the load.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GatewaySettingFragment
                && PhoneMainActivity.currentFragment.isResumed() && !AppGlobals.scanning
                && ((GatewaySettingFragment) PhoneMainActivity.currentFragment).loadingProgressBar.getVisibility() == View.GONE, 10000));
        return (GatewaySettingFragment) PhoneMainActivity.currentFragment;
    }

    /** The user taps into the field and enters the text. */
    static void type(EditText editor, String text) {
        // setText replaces the whole content rather than appending; the 50 ms run lets the form
        // react to the change before the test checks errors or Done.
        editor.requestFocus();
        editor.setText(text);
        AppHost.run(50);
    }

    static void tapDone(GatewaySettingFragment form) {
        // Done is the toolbar item titled "Done"; the cast assumes the form is attached to a
        // PhoneMainActivity.
        GatewayInfoTest.tapMenu((PhoneMainActivity) form.getActivity(), "Done");
        // 500 ms lets the save and any dialog it opens happen before the test checks the results.
        AppHost.run(500);
    }

    static String error(View field) {
        // A hidden error view reads as "", so an empty error and a hidden one compare the same.
        return field.getVisibility() == View.VISIBLE ? ((android.widget.TextView) field).getText().toString() : "";
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives only a dialog still on screen: a dismissed latest dialog, or no dialog at all,
        // yields null. The cast assumes it is an AlertDialog.
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void newNetworksOfBothBandsAreWrittenToTheGatewayThenTheWiFiRestartIsCountedDown() {
        GatewaySettingFragment form = openSettings();
        // Done stays disabled until the loaded values change.
        assertFalse(form.doneMenuItem.isEnabled());
        type(form.wifiSsidEditor, "Castle");
        // Only the 2.4G password is typed; the form mirrors it into the 5G password, as the later
        // check on band 2 shows.
        type(form.wifiPasswordEditor, "moonlight99");
        type(form.fiveGhzSsidEditor, "Castle-5G");
        assertTrue(form.doneMenuItem.isEnabled());
        tapDone(form);

        assertEquals("Castle", Gateway.getWiFiSSIDByBand(1));
        assertEquals("moonlight99", Gateway.getWiFiPasswordByBand(1));
        assertEquals("Castle-5G", Gateway.getWiFiSSIDByBand(2));
        assertEquals("moonlight99", Gateway.getWiFiPasswordByBand(2));
        assertEquals("WPA2PSk", Gateway.getWiFiSecurityByBand(1));
        assertEquals("WPA2PSk", Gateway.getWiFiSecurityByBand(2));
        View countdown = dialog().getWindow().getDecorView();
        // The countdown starts at 70 s; after 3000 ms, 70 - 3 = 67, and the range down to 65
        // allows for timing slack.
        assertTrue(GatewayInfoTest.text(countdown, R.id.description).contains("70 seconds"));
        AppHost.run(3000);
        int left = Integer.parseInt(GatewayInfoTest.text(countdown, R.id.countdown_loading_text));
        assertTrue(String.valueOf(left), left >= 65 && left <= 67);
    }

    @Test
    public void newAdminPasswordIsSetOnTheGatewayAndUsedForTheNextLogin() {
        GatewaySettingFragment form = openSettings();
        type(form.adminPasswordEditor, "garden42");
        tapDone(form);
        // A countdown dialog must be open right after Done.
        assertNotNull(dialog());
        // 71000 ms covers the 70 s countdown; once it ends, the app moves to the device list and
        // the dialog is gone.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DeviceListFragment, 71000));
        assertNull(dialog());
        // The new admin password is stored in the app's settings file under KEY_PASSWORD.
        assertEquals("garden42", RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppSettings.SETTINGS_FILE, 0).getString(AppSettings.KEY_PASSWORD, null));

        // A fresh start must still reach home within 5000 ms with the stored password.
        AppHost.startMain();
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 5000));
    }

    @Test
    public void sameSsidOnLoadCancelKeepsPasswordsAndOnSaveOkCopiesThe24GHzPassword() throws Exception {
        // After this seed, both bands share the SSID HomeNet but have different passwords, which
        // makes the form prompt as soon as it loads.
        GatewayInfoTest.seed("home.band.2=SSID=HomeNet-5G;Password=sunflower2024", "home.band.2=SSID=HomeNet;Password=seashell2024");
        GatewaySettingFragment form = openSettings();
        AlertDialog onLoad = dialog();
        assertNotNull(onLoad);
        // Cancel on the load prompt keeps each band's own password in the form.
        AppHost.tap(onLoad.findViewById(R.id.cancel));
        assertNull(dialog());
        assertEquals("seashell2024", form.fiveGhzPasswordEditor.getText().toString());

        type(form.wifiSsidEditor, "Lighthouse");
        // While the two SSIDs match, typing the 2.4G SSID also fills the 5G SSID.
        assertEquals("Lighthouse", form.fiveGhzSsidEditor.getText().toString());
        tapDone(form);
        AlertDialog onSave = dialog();
        assertNotSame(onLoad, onSave);
        // Nothing is written before the save prompt is answered.
        assertEquals("HomeNet", Gateway.getWiFiSSIDByBand(1));
        AppHost.tap(onSave.findViewById(R.id.ok));
        AppHost.run(500);
        assertEquals("Lighthouse", Gateway.getWiFiSSIDByBand(1));
        assertEquals("Lighthouse", Gateway.getWiFiSSIDByBand(2));
        // OK on the save prompt copies the 2.4G password to both bands, replacing the 5G band's
        // own password.
        assertEquals("sunflower2024", Gateway.getWiFiPasswordByBand(1));
        assertEquals("sunflower2024", Gateway.getWiFiPasswordByBand(2));
    }

    @Test
    public void sameSsidOnLoadOkCopiesThe24GHzPasswordAndOnSaveCancelSavesAsTyped() throws Exception {
        GatewayInfoTest.seed("home.band.2=SSID=HomeNet-5G;Password=sunflower2024", "home.band.2=SSID=HomeNet;Password=seashell2024");
        GatewaySettingFragment form = openSettings();
        // OK on the load prompt puts the 2.4G password into the 5G password field at once.
        AppHost.tap(dialog().findViewById(R.id.ok));
        assertNull(dialog());
        assertEquals("sunflower2024", form.fiveGhzPasswordEditor.getText().toString());

        type(form.fiveGhzPasswordEditor, "driftwood7");
        tapDone(form);
        // Cancel on the save prompt writes both bands as typed: the shared SSID stays, and each
        // band keeps its own password.
        AppHost.tap(dialog().findViewById(R.id.cancel));
        AppHost.run(500);
        assertEquals("HomeNet", Gateway.getWiFiSSIDByBand(2));
        assertEquals("sunflower2024", Gateway.getWiFiPasswordByBand(1));
        assertEquals("driftwood7", Gateway.getWiFiPasswordByBand(2));
    }

    @Test
    public void toolbarBackAndTheBackKeyLeaveWithoutSaving() {
        GatewaySettingFragment form = openSettings();
        type(form.wifiSsidEditor, "Elsewhere");
        // Toolbar back leaves the changed SSID unsaved; the information screen still shows the
        // gateway's SSID.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        GatewayInfoTest.awaitInfo();
        PhoneMainActivity main = (PhoneMainActivity) PhoneMainActivity.currentFragment.getActivity();
        assertEquals("HomeNet", GatewayInfoTest.text(main, R.id.gateway_information_24g_wifi_ssid));

        GatewayInfoTest.tapMenu(main, "Edit");
        form = awaitForm();
        type(form.wifiPasswordEditor, "elsewhere1");
        // The back key also leaves without saving, and the gateway's band 1 values stay as they
        // were.
        main.onBackPressed();
        AppHost.run(100);
        assertTrue(PhoneMainActivity.currentFragment instanceof GatewayInfoFragment);
        assertEquals("HomeNet", Gateway.getWiFiSSIDByBand(1));
        assertEquals("sunflower2024", Gateway.getWiFiPasswordByBand(1));
    }

    @Test
    public void fieldChecksOfASupportedModelControlDone() {
        GatewaySettingFragment form = openSettings();
        // An empty SSID shows the "at least one character" error and disables Done.
        type(form.wifiSsidEditor, "");
        assertEquals(form.getString(R.string.edittext_length_required_1), error(form.wifiSsidErrorText));
        assertFalse(form.doneMenuItem.isEnabled());
        // The non-ASCII "é" is rejected for this model.
        type(form.wifiSsidEditor, "Caf\u00e9");
        assertEquals(form.getString(R.string.edittext_no_support_character), error(form.wifiSsidErrorText));
        assertFalse(form.doneMenuItem.isEnabled());
        type(form.wifiSsidEditor, "A-very-long-network-name-of-40-chars-xyz");
        // The 40-character input is cut to its first 32 characters, and the counter reads 32/32
        // with no error.
        assertEquals("A-very-long-network-name-of-40-c", form.wifiSsidEditor.getText().toString());
        assertEquals("32/32", form.wifiSsidHintText.getText().toString());
        assertEquals("", error(form.wifiSsidErrorText));
        assertTrue(form.doneMenuItem.isEnabled());

        type(form.wifiPasswordEditor, "short12");
        assertEquals(form.getString(R.string.edittext_length_required_8), error(form.wifiPasswordErrorText));
        // A password typed into the 2.4G field is mirrored to the 5G field, including the same
        // length error.
        assertEquals("short12", form.fiveGhzPasswordEditor.getText().toString());
        assertEquals(form.getString(R.string.edittext_length_required_8), error(form.fiveGhzPasswordErrorText));
        assertFalse(form.doneMenuItem.isEnabled());
        // On this model "&" is accepted in a password.
        type(form.wifiPasswordEditor, "long&enough");
        assertEquals("", error(form.wifiPasswordErrorText));
        assertTrue(form.doneMenuItem.isEnabled());

        // On this model ";" is rejected in the 5G SSID.
        type(form.fiveGhzSsidEditor, "Home;Net");
        assertEquals(form.getString(R.string.edittext_no_support_character), error(form.fiveGhzSsidErrorText));
        assertFalse(form.doneMenuItem.isEnabled());
        type(form.fiveGhzSsidEditor, "Harbor");

        type(form.adminPasswordEditor, "abc12");
        // An admin password needs at least 6 characters here.
        assertEquals(form.getString(R.string.edittext_length_required_6), error(form.adminPasswordErrorText));
        assertFalse(form.doneMenuItem.isEnabled());
        type(form.adminPasswordEditor, "abcdefg");
        assertTrue(form.doneMenuItem.isEnabled());
        tapDone(form);
        // "abcdefg" passes the field rules, but Done then shows the insecure-password error, opens
        // no dialog and writes nothing.
        assertEquals(form.getString(R.string.insecurity_admin_password), error(form.adminPasswordErrorText));
        assertNull(dialog());
        assertEquals("HomeNet", Gateway.getWiFiSSIDByBand(1));
    }

    @Test
    public void otherModelsCheckPasswordCharactersAndAllowShorterAdminPasswords() throws Exception {
        // Switches the model and system names to another model and changes the AddExtender value,
        // so the form applies that model's rules.
        GatewayInfoTest.seed("ModelName=VMG8825-T50;", "ModelName=NBG7815;", "SystemName=VMG8825-T50;", "SystemName=NBG7815;",
                "AddExtender=2401;", "AddExtender=0;");
        GatewaySettingFragment form = openSettings();
        type(form.wifiSsidEditor, "A-very-long-network-name-of-40-chars-xyz");
        // This model limits the SSID to 29 characters.
        assertEquals("A-very-long-network-name-of-4", form.wifiSsidEditor.getText().toString());
        type(form.wifiSsidEditor, "Bar;Inn");
        assertEquals("", error(form.wifiSsidErrorText));
        // ";" is allowed here, and the 5G SSID follows the 2.4G one with "_5G" appended.
        assertEquals("Bar;Inn_5G", form.fiveGhzSsidEditor.getText().toString());
        assertEquals("", error(form.fiveGhzSsidErrorText));

        type(form.wifiPasswordEditor, "pass&word1");
        // On this model "&" is rejected in a password, the reverse of the seeded model.
        assertEquals(form.getString(R.string.edittext_no_support_character), error(form.wifiPasswordErrorText));
        assertFalse(form.doneMenuItem.isEnabled());
        type(form.wifiPasswordEditor, "password1");

        type(form.adminPasswordEditor, "abc");
        // Admin passwords need only 4 characters on this model.
        assertEquals(form.getString(R.string.edittext_length_required_4), error(form.adminPasswordErrorText));
        type(form.adminPasswordEditor, "abcd");
        assertTrue(form.doneMenuItem.isEnabled());
        tapDone(form);
        assertEquals("Bar;Inn", Gateway.getWiFiSSIDByBand(1));
        assertEquals("Bar;Inn_5G", Gateway.getWiFiSSIDByBand(2));
        // The typed 2.4G password reaches band 2 as well.
        assertEquals("password1", Gateway.getWiFiPasswordByBand(2));
        assertTrue(GatewayInfoTest.text(dialog().getWindow().getDecorView(), R.id.description).contains("70 seconds"));
    }

    @Test
    public void singleSsidMeshShowsOneNetworkAndWritesItToBothBands() throws Exception {
        // MeshStatus=1 puts the gateway into a single-SSID mesh setup.
        GatewayInfoTest.seed("MeshStatus=0;", "MeshStatus=1;");
        PhoneMainActivity main = GatewayInfoTest.openGatewayInfo();
        assertEquals(View.GONE, main.findViewById(R.id.gateway_information_wifi_5g_ssid_linearlayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gateway_information_5g_wifi_password_linearlayout).getVisibility());
        // With one network, its title uses the plain Wi-Fi name label instead of a band-specific
        // one.
        assertEquals(main.getString(R.string.gateway_setting_wifi_ssid), GatewayInfoTest.text(main, R.id.gateway_information_24g_wifi_ssid_title));

        AppHost.tap(main.findViewById(R.id.gateway_information_wifi_qrcode_linearlayout));
        GatewayQrCodeTest.awaitCode();
        // The band tabs on the QR code screen are INVISIBLE, not GONE, so they still take up their
        // space.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.gateway_wifi_qrcode_tab_linearlayout).getVisibility());
        main.onBackPressed();
        GatewayInfoTest.awaitInfo();

        GatewayInfoTest.tapMenu(main, "Edit");
        GatewaySettingFragment form = awaitForm();
        assertEquals(View.GONE, form.fiveGhzSsidLayout.getVisibility());
        assertEquals(View.GONE, form.fiveGhzPasswordLayout.getVisibility());
        // The hidden 5G field still holds the gateway's old 5G SSID, but saving writes the 2.4G
        // SSID and password to band 2.
        assertEquals("HomeNet-5G", form.fiveGhzSsidEditor.getText().toString());
        type(form.wifiPasswordEditor, "moonlight99");
        tapDone(form);
        assertEquals("HomeNet", Gateway.getWiFiSSIDByBand(2));
        assertEquals("moonlight99", Gateway.getWiFiPasswordByBand(2));
    }
}
