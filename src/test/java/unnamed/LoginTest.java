/*
 * Drives the login screen against the stub gateway seeded from property files, using
 * DeviceListTest's helpers to start the app and pick a gateway. loginScreen waits for the
 * LoginFragment, and logIn types a password, taps login and waits until scanning stops. The tests
 * then check where the app went, what the screen shows, and what was kept in GatewayPasswordDb or
 * SharedPreferences. The app process is reset before each test and the seed property cleared after
 * it. Resetting again within a test stands in for the next app start.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.telvetor.android.jni.listener.JNIEventHandler;
import com.telvetor.android.jni.model.GatewayProfile;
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

/** The login screen: after a failed automatic login, or for account gateways. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    /**
     * Waits up to 20 s of simulated time for a LoginFragment with a created view, failing the test
     * at the wait rather than at the cast.
     */
    static LoginFragment loginScreen() {
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof LoginFragment
                && PhoneMainActivity.currentFragment.getView() != null, 20000));
        return (LoginFragment) PhoneMainActivity.currentFragment;
    }

    /**
     * The wait is not asserted, so callers judge success themselves by where the app ends up.
     */
    static void logIn(LoginFragment login, String password) {
        login.passwordEdit.setText(password);
        AppHost.tap(login.loginButton);
        AppHost.runUntil(() -> !AppGlobals.scanning, 20000);
    }

    @Test
    public void adminPasswordLogsInAndIsStoredForTheGateway() throws Exception {
        DeviceListTest.seed("gateway-changed.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        DeviceListTest.pick(0);
        LoginFragment login = loginScreen();
        // Before login the app is not ready, and an admin-password gateway hides the account field
        // and the remember box.
        assertFalse(AppGlobals.ready);
        assertFalse(AppHost.shown(login.accountEdit));
        assertFalse(AppHost.shown(login.rememberCheck));
        logIn(login, "Garden42");
        assertTrue(DeviceListTest.loggedInTo("192.168.50.1"));
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
        GatewayPasswordDb db = new GatewayPasswordDb(main);
        // The database returns the typed password by serial number, but the profile's stored form
        // differs from it.
        assertEquals("Garden42", db.lookupPassword("S190Y50000005"));
        assertNotEquals("Garden42", ((GatewayProfile) db.loadProfiles().get(0)).getPassword());
        // the login screen that is gone is no longer held as a listener
        java.lang.reflect.Field listeners = SocketListenerRegistry.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((java.util.List) listeners.get(main.getPresenter())).contains(login));
    }

    @Test
    public void wrongPasswordBringsTheLoginScreenBackWithItsHint() {
        DeviceListTest.seed("gateway-changed.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        DeviceListTest.pick(0);
        LoginFragment login = loginScreen();
        logIn(login, "Garden41");
        // A wrong password keeps the same screen instance, clears the field, swaps in the
        // incorrect-password hint and re-enables input.
        assertSame(login, PhoneMainActivity.currentFragment);
        assertFalse(AppGlobals.ready);
        assertEquals("", login.passwordEdit.getText().toString());
        assertEquals(main.getString(R.string.login_fragment_incorrect_password_hint), login.passwordEdit.getHint().toString());
        assertTrue(login.passwordEdit.isEnabled());
        assertTrue(login.loginRipple.isEnabled());
        // The stored password stays "1234", so a failed login does not overwrite it, and the
        // correct one then works on the same screen.
        assertEquals("1234", new GatewayPasswordDb(main).lookupPassword("S190Y50000005"));
        logIn(login, "Garden42");
        assertTrue(DeviceListTest.loggedInTo("192.168.50.1"));
    }

    @Test
    public void accountAndPasswordLogIntoAnAccountGateway() {
        DeviceListTest.seed("gateway-account.properties");
        DeviceListTest.startOnDeviceList();
        // An account gateway brings up the login screen without a pick from the list, and shows
        // the account field.
        LoginFragment login = loginScreen();
        assertTrue(AppHost.shown(login.accountEdit));
        login.accountEdit.setText("owner");
        logIn(login, "Maple2024");
        assertTrue(DeviceListTest.loggedInTo("192.168.40.1"));
        // The switch to the home network page can lag the login itself, so it is awaited
        // separately.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 20000));
    }

    @Test
    public void wrongAccountSaysTheAccountOrPasswordIsIncorrect() {
        DeviceListTest.seed("gateway-account.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        LoginFragment login = loginScreen();
        // With a wrong account, the screen shows the account-or-password error and clears both
        // fields.
        login.accountEdit.setText("admin");
        logIn(login, "Maple2024");
        assertSame(login, PhoneMainActivity.currentFragment);
        assertFalse(AppGlobals.ready);
        assertEquals(main.getString(R.string.edittext_account_or_password_is_incorrect), login.passwordError.getText().toString());
        assertTrue(AppHost.shown(login.passwordError));
        assertEquals("", login.accountEdit.getText().toString());
        assertEquals("", login.passwordEdit.getText().toString());
        assertTrue(login.accountEdit.isEnabled());
    }

    @Test
    public void rememberedAccountAndPasswordFillTheLoginOfTheNextStart() throws Exception {
        DeviceListTest.seed("gateway-account.properties");
        DeviceListTest.startOnDeviceList();
        LoginFragment login = loginScreen();
        // Remember starts unchecked; once ticked, a login saves the flag and account, and the
        // saved password does not contain the typed text.
        assertFalse(login.rememberCheck.isChecked());
        AppHost.tap(login.rememberCheck);
        login.accountEdit.setText("owner");
        logIn(login, "Maple2024");
        assertTrue(AppGlobals.ready);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.SETTINGS_FILE, 0);
        assertTrue(prefs.getBoolean(AppSettings.KEY_LOGIN_REMEMBER, false));
        assertEquals("owner", prefs.getString(AppSettings.KEY_LOGIN_ACCOUNT, ""));
        assertFalse(prefs.getString(AppSettings.KEY_LOGIN_PASSWORD, "").contains("Maple2024"));

        // After a reset the login screen is prefilled with the remembered account and the plain
        // password, and one tap logs in.
        AppProcess.reset();
        DeviceListTest.startOnDeviceList();
        LoginFragment again = loginScreen();
        assertTrue(again.rememberCheck.isChecked());
        assertEquals("owner", again.accountEdit.getText().toString());
        assertEquals("Maple2024", again.passwordEdit.getText().toString());
        AppHost.tap(again.loginButton);
        assertTrue(AppHost.runUntil(() -> DeviceListTest.loggedInTo("192.168.40.1"), 20000));
    }

    @Test
    public void privacyPolicyLinkOpensTheBrowser() {
        DeviceListTest.seed("gateway-account.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        LoginFragment login = loginScreen();
        // Exactly one link span is on the privacy text, and clicking it starts a VIEW intent for
        // the policy page.
        URLSpan[] links = ((Spanned) login.privacyText.getText()).getSpans(0, login.privacyText.length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(login.privacyText);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.vendor.example/privacy_policy.shtml", browser.getDataString());
    }

    @Test
    public void backGoesToTheDeviceListToPickAnotherGateway() {
        DeviceListTest.seed("gateway-changed.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        DeviceListTest.pick(0);
        loginScreen();
        // Toolbar navigation returns to the device list, which is awaited until two gateways are
        // listed before the second is picked.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        assertTrue(AppHost.runUntil(() -> DeviceListTest.listed(2), 20000));
        DeviceListTest.pick(1);
        LoginFragment study = loginScreen();
        // The second gateway's login text is the content string followed by its name.
        assertTrue(AppHost.texts(study.getView()).contains(main.getString(R.string.login_fragment_content) + " Study"));
    }

    @Test
    public void forbiddenCharactersAreRefusedOnlyOnModelsNotSupported() {
        DeviceListTest.seed("gateway-changed.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        String refused = main.getString(R.string.edittext_no_support_character);
        DeviceListTest.pick(0);
        LoginFragment porch = loginScreen();
        // On the first gateway each of the eight characters gives the refusal. The counter reads
        // 8/30 for the last text, which is eight characters long against a 30 limit.
        for (String c : new String[] {"'", "`", "\"", "<", ">", "^", "$", "&"}) {
            porch.passwordEdit.setText("Garden" + c + "2");
            assertEquals(c, refused, porch.passwordError.getText().toString());
        }
        assertEquals("8/30", porch.passwordHint.getText().toString());
        porch.passwordEdit.setText("Garden-2");
        assertEquals("", porch.passwordError.getText().toString());

        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(AppHost.runUntil(() -> DeviceListTest.listed(2), 20000));
        DeviceListTest.pick(1);
        LoginFragment study = loginScreen();
        // The second gateway's model accepts a dollar sign, with no error, and logs in with it.
        study.passwordEdit.setText("Birch$77");
        assertEquals("", study.passwordError.getText().toString());
        logIn(study, "Birch$77");
        assertTrue(DeviceListTest.loggedInTo("192.168.55.1"));
    }

    @Test
    public void connectionErrorKeepsTheLoginScreenButLostWifiGoesBackToTheList() {
        DeviceListTest.seed("gateway-changed.properties");
        PhoneMainActivity main = DeviceListTest.startOnDeviceList();
        DeviceListTest.pick(0);
        LoginFragment login = loginScreen();
        // An injected JNI event leaves the login screen in place.
        JNIEventHandler.getJNIEventHandler().eventFromJNI(-5);
        AppHost.run(500);
        assertSame(login, PhoneMainActivity.currentFragment);

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting the change sends the app to the device
        // list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
        Fragment list = PhoneMainActivity.currentFragment;
        // A second broadcast while on the list keeps the same list instance rather than navigating
        // again.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        assertSame(list, PhoneMainActivity.currentFragment);
    }
}
