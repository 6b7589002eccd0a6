/*
 * Drives the app under Robolectric from the device list to the admin password screen for one of
 * two seeded gateways. It then types into the screen's two editors and checks the errors, the
 * state of the submit control, what the stubbed gateway accepts and which screen comes next. The
 * helpers must run in a fixed order: seed the gateway data, start on the device list, pick a
 * position, then wait for the fragment and its view. The two positions are models with different
 * password rules: one needs four characters and allows letters beyond ASCII, the other needs six
 * and accepts only letters and digits.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.TextView;

import com.telvetor.android.jni.listener.JNIEventHandler;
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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The admin password screen: a gateway of a tuned model still on the default
 * password "1234" asks for a new one after the login.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminPasswordTest {
    /**
     * Positions in the seeded device list, passed both to pick and to the direct gateway login.
     */
    static final int KITCHEN = 0; // EMG3425, not a supported model
    static final int GARAGE = 1;  // VMG4825, a supported model

    /**
     * Resets process-wide state so that a fragment, a session or a stored password left by one
     * test cannot carry into the next.
     */
    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        // Seeding sets this property, so clearing it gives later tests the default gateway data
        // again.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    /** Starts the app, picks the gateway and runs until the admin password screen shows. */
    static AdminPasswordFragment adminPasswordScreen(int gateway) {
        // The seed has to be in place before the start so that the started app sees the tuned
        // gateways.
        DeviceListTest.seed("gateways-tuned.properties");
        DeviceListTest.startOnDeviceList();
        DeviceListTest.pick(gateway);
        // Waiting for getView() as well means callers can read the screen's views at once; with a
        // null view the passwordError helper would fail.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof AdminPasswordFragment
                && PhoneMainActivity.currentFragment.getView() != null, 20000));
        // The screen is expected only once the app's globals report that they are ready.
        assertTrue(AppGlobals.ready);
        return (AdminPasswordFragment) PhoneMainActivity.currentFragment;
    }

    /**
     * Setting the text alone runs the screen's checks, because the tests read errors and the
     * submit state right after this call, with no tap.
     */
    static void type(AdminPasswordFragment screen, String password, String confirm) {
        screen.passwordEditor.setText(password);
        screen.confirmEditor.setText(confirm);
    }

    static String passwordError(AdminPasswordFragment screen) {
        return ((TextView) screen.getView().findViewById(R.id.admin_password_editor_error)).getText().toString();
    }

    /** Whether the gateway at the position takes the password (it then starts a session). */
    static boolean gatewayTakes(int gateway, String password) {
        // Logs in to the stubbed gateway directly, without the screen, so a test can tell which
        // password the gateway holds now.
        return new GatewayApi().loginDevice2(gateway, password);
    }

    @Test
    public void newPasswordIsSetStoredAndUsedByTheNextStart() throws Exception {
        AdminPasswordFragment screen = adminPasswordScreen(KITCHEN);
        type(screen, "Oak9", "Oak9");
        AppHost.tap(screen.submitButton);
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 20000));
        // The new password is stored under the gateway's serial in the app's password database.
        assertEquals("Oak9", new GatewayPasswordDb(screen.activity).lookupPassword("S190Y60000006"));
        assertFalse(gatewayTakes(KITCHEN, "1234"));
        assertTrue(gatewayTakes(KITCHEN, "Oak9"));

        // After a reset, the stored password must log in directly, so picking the gateway goes
        // home without the password screen.
        AppProcess.reset();
        DeviceListTest.startOnDeviceList();
        DeviceListTest.pick(KITCHEN);
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 20000));
        assertTrue(DeviceListTest.loggedInTo("192.168.60.1"));
    }

    @Test
    public void skipKeepsTheDefaultPasswordAndGoesHome() {
        AdminPasswordFragment screen = adminPasswordScreen(GARAGE);
        AppHost.tap(screen.getView().findViewById(R.id.ignore_text));
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 20000));
        assertTrue(gatewayTakes(GARAGE, "1234"));
    }

    @Test
    public void typedCharactersAreCheckedByModel() throws Exception {
        AdminPasswordFragment kitchen = adminPasswordScreen(KITCHEN);
        String refused = kitchen.getString(R.string.edittext_no_support_character);
        // Each of these eight characters in the first editor shows the refused-character error and
        // keeps submit off, while the confirm value stays valid so that only the first field is
        // faulted.
        for (String c : new String[] {"'", "`", "\"", "<", ">", "^", "$", "&"}) {
            type(kitchen, "ab" + c + "d", "abcd");
            assertEquals(c, refused, passwordError(kitchen));
            assertFalse(kitchen.submitRipple.isEnabled());
        }
        // The same check runs on the confirm editor on its own.
        type(kitchen, "abcd", "ab&d");
        assertEquals(refused, kitchen.confirmError.getText().toString());
        assertFalse(kitchen.submitRipple.isEnabled());
        // This model accepts a letter beyond ASCII, so both errors clear and submit turns on for
        // matching four-character values.
        type(kitchen, "abé1", "abé1");
        assertEquals("", passwordError(kitchen));
        assertEquals("", kitchen.confirmError.getText().toString());
        assertTrue(kitchen.submitRipple.isEnabled());

        AppProcess.reset();
        AdminPasswordFragment garage = adminPasswordScreen(GARAGE);
        // The other model refuses that same letter in both fields but accepts the dollar sign
        // refused above, so the allowed characters depend on the model.
        type(garage, "abcdé1", "abcdé1");
        assertEquals(refused, passwordError(garage));
        assertEquals(refused, garage.confirmError.getText().toString());
        assertFalse(garage.submitRipple.isEnabled());
        type(garage, "ab$d12", "ab$d12");
        assertEquals("", passwordError(garage));
        assertEquals("", garage.confirmError.getText().toString());
        assertTrue(garage.submitRipple.isEnabled());
    }

    @Test
    public void submitWaitsForBothFieldsToBeFilledAndToMatch() {
        AdminPasswordFragment screen = adminPasswordScreen(KITCHEN);
        assertFalse(screen.submitRipple.isEnabled());
        type(screen, "abcd", "");
        assertFalse(screen.submitRipple.isEnabled());
        // The hint counts typed characters against a limit of 30: four characters typed give 4/30.
        assertEquals("4/30", screen.passwordHint.getText().toString());
        type(screen, "abcd", "abce");
        assertEquals(screen.getString(R.string.edittext_not_match), screen.confirmError.getText().toString());
        assertFalse(screen.submitRipple.isEnabled());
        // Tapping a disabled submit must not reach the gateway, which still takes the default
        // password.
        AppHost.tap(screen.submitButton);
        assertTrue(gatewayTakes(KITCHEN, "1234"));
        type(screen, "abcd", "abcd");
        assertEquals("", screen.confirmError.getText().toString());
        assertEquals("4/30", screen.confirmHint.getText().toString());
        assertTrue(screen.submitRipple.isEnabled());
    }

    @Test
    public void submitChecksTheLengthTheDefaultPasswordAndLettersAndDigits() throws Exception {
        AdminPasswordFragment kitchen = adminPasswordScreen(KITCHEN);
        type(kitchen, "abc", "abc");
        // The length error appears on both fields only after the tap; three characters are below
        // this model's minimum of four.
        AppHost.tap(kitchen.submitButton);
        assertEquals(kitchen.getString(R.string.edittext_length_required_4), passwordError(kitchen));
        assertEquals(kitchen.getString(R.string.edittext_length_required_4), kitchen.confirmError.getText().toString());
        // Reusing the default password opens a dialog instead of saving; OK closes it and leaves
        // the user on the password screen.
        type(kitchen, "1234", "1234");
        AppHost.tap(kitchen.submitButton);
        AlertDialog same = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(same.isShowing());
        AppHost.tap(same.findViewById(R.id.ok));
        assertFalse(same.isShowing());
        assertTrue(PhoneMainActivity.currentFragment instanceof AdminPasswordFragment);

        AppProcess.reset();
        AdminPasswordFragment garage = adminPasswordScreen(GARAGE);
        type(garage, "abc12", "abc12");
        AppHost.tap(garage.submitButton);
        // Five characters fail the other model's minimum of six.
        assertEquals(garage.getString(R.string.edittext_length_required_6), passwordError(garage));
        assertEquals(garage.getString(R.string.edittext_length_required_6), garage.confirmError.getText().toString());
        // No typing error shows for these, but submit refuses each one: letters only, digits only,
        // and letters and digits with a symbol.
        for (String weak : new String[] {"abcdef", "123456", "abc-12"}) {
            type(garage, weak, weak);
            AppHost.tap(garage.submitButton);
            assertEquals(weak, garage.getString(R.string.insecurity_admin_password), garage.confirmError.getText().toString());
        }
        assertTrue(PhoneMainActivity.currentFragment instanceof AdminPasswordFragment);
        // None of the refused attempts changed the gateway's password.
        assertTrue(gatewayTakes(GARAGE, "1234"));
        type(garage, "abc123", "abc123");
        AppHost.tap(garage.submitButton);
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 20000));
        assertTrue(gatewayTakes(GARAGE, "abc123"));
    }

    @Test
    public void lostConnectionGoesBackToTheDeviceList() {
        adminPasswordScreen(KITCHEN);
        // This native event code leads the app back to the device list, where both seeded gateways
        // are listed again.
        JNIEventHandler.getJNIEventHandler().eventFromJNI(-5);
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DeviceListFragment, 20000));
        assertTrue(AppHost.runUntil(() -> DeviceListTest.listed(2), 20000));
    }
}
