/*
 * Drives PhoneMainActivity under Robolectric from launch to the home screen and through the ways
 * it leaves it. Each test first restores the app's static fields with AppProcess.reset. It may
 * then point Gateway.DATA_PROPERTY at a properties resource to choose what the gateway reports,
 * and starts the app either through AppHost.startMain or, as a returning user, through
 * WelcomeActivity. AppHost.run and runUntil, given milliseconds, let the app work before the test
 * checks PhoneMainActivity.currentFragment, drawer entries, AppGlobals flags and stored settings.
 * Gateway errors enter through JNIEventHandler, network changes through Robolectric shadows plus a
 * connectivity broadcast, and timers are reached by reflection.
 */
package com.telvetor.oneconnect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvetor.android.jni.listener.JNIEventHandler;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.AddExtenderFragment;
import unnamed.AdminPasswordFragment;
import unnamed.AppGlobals;
import unnamed.AppSettings;
import unnamed.DeviceListFragment;
import unnamed.GatewayPasswordDb;
import unnamed.LoginFragment;
import unnamed.MyHomeNetworkFragment;
import unnamed.ProductTourFragment;
import unnamed.AddExtenderWaitFragment;
import unnamed.FragmentId;

/**
 * The start of PhoneMainActivity and the timers it
 * runs while it is resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before every test so that no static left by an earlier test, such as currentFragment,
     * AppGlobals.ready or a running Timer, changes what this one sees.
     */
    @Before
    public void freshProcess() throws Exception {
        // On the first call this only records the values; from then on it ends what the last test
        // started and writes those values back.
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        // Clearing the property after each test makes the next unseeded test use the gateway's
        // default data.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    private static void seed(String name) {
        // The named resource lies next to this class on the classpath; its file path, not its
        // contents, goes into the property, and every test here calls seed before starting the
        // app.
        System.setProperty(Gateway.DATA_PROPERTY, MainActivityTest.class.getResource(name).getPath());
    }

    private static AppSettings settings() {
        // The settings object of the Robolectric application, so tests can write preferences
        // before any activity exists.
        return AppSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the app as a returning user: the launcher goes straight on to PhoneMainActivity. */
    private static ActivityController<PhoneMainActivity> start() {
        // Without this the launcher shows the welcome pager, as StartTest's first-run test does,
        // instead of moving on.
        settings().setWelcome(false);
        WelcomeActivity welcome = AppHost.startWelcome().get();
        // StartTest shows that, for a returning user, the welcome activity finishes once 1600 ms
        // have run.
        AppHost.run(1600);
        // Returns the controller of the PhoneMainActivity the welcome activity started, so callers
        // can pause, stop or destroy it.
        return AppHost.follow(welcome, PhoneMainActivity.class);
    }

    /** A returning user who has seen the walkthrough, on the home screen after the login. */
    private static PhoneMainActivity home() {
        // Turning the walkthrough off keeps its overlay from covering the home screen, so no test
        // using this must page through it.
        settings().setMyNetworkWalkthrough(false);
        PhoneMainActivity main = start().get();
        // Ten seconds bound the login and the first load of the home screen; the test fails if
        // home never shows.
        assertTrue(AppHost.runUntil(() -> screen() instanceof MyHomeNetworkFragment, 10000));
        // Gives the home screen one more second of running before the test acts on it.
        AppHost.run(1000);
        return main;
    }

    private static Fragment screen() {
        // The fragment shown now, read from the activity's static field, so it still answers after
        // the activity was restarted.
        return PhoneMainActivity.currentFragment;
    }

    /** The gateway library reports an error code, as gl2jni does through its callback. */
    private static void gatewayError(int code) {
        JNIEventHandler.getJNIEventHandler().eventFromJNI(code);
    }

    private static boolean clickable(PhoneMainActivity main, int id) {
        return main.findViewById(id).isClickable();
    }

    private static int shown(PhoneMainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Checks a walkthrough of the given page count: the overlay is visible, each tap on its action
     * text moves the pager one page on, and after the last page the overlay is gone. With pages 3
     * the loop taps three times and expects pages 0, 1 and 2 in turn.
     */
    private static void walkThrough(PhoneMainActivity main, int pages) {
        View frame = main.findViewById(R.id.walktrhoughFramelayout);
        assertEquals(View.VISIBLE, frame.getVisibility());
        ViewPager pager = main.findViewById(R.id.walkthrough_device_pager);
        assertEquals(pages, pager.getAdapter().getCount());
        for (int page = 0; page < pages; page++) {
            assertEquals(page, pager.getCurrentItem());
            AppHost.tapText(frame, main.getString(R.string.walkthrough_action_text));
            AppHost.run(500);
            pager.computeScroll(); // the next frame drawn ends the pager's scroll to the new page
        }
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void firstRunLogsInWithTheDefaultPasswordAndWalksThroughToHome() {
        // No seed and no settings written: a first run with the default gateway data, in which the
        // app logs in by itself.
        PhoneMainActivity main = AppHost.startMain();
        assertTrue(AppGlobals.ready);
        SharedPreferences prefs = main.getSharedPreferences("device_setting", Context.MODE_PRIVATE);
        // What the first login stores: the default password, the model name and the welcome flag
        // turned off.
        assertEquals("1234", prefs.getString("password", null));
        assertEquals("VMG8825-T50", prefs.getString("device_name", null));
        assertFalse(prefs.getBoolean("welcome", true));
        // The profile saved in the password store carries the gateway's serial.
        assertEquals("S192Y40012345", ((com.telvetor.android.jni.model.GatewayProfile)
                new GatewayPasswordDb(main).loadProfiles().get(0)).getSerial());
        assertEquals("VMG8825-T50", ((TextView) main.findViewById(R.id.navigation_drawer_model)).getText().toString());
        // While the walkthrough overlay shows, the drawer's home entry takes no clicks.
        assertFalse(clickable(main, R.id.my_home_network));

        walkThrough(main, 3);
        assertTrue(screen() instanceof MyHomeNetworkFragment);
        // Reads the stored walkthrough flag again before the check, so the check sees what the
        // walkthrough wrote.
        settings().loadMyNetworkWalkthrough();
        assertFalse(settings().isMyNetworkWalkthroughShown());
        assertTrue(clickable(main, R.id.my_home_network));
        assertTrue(clickable(main, R.id.log));
        // With the default data, guest Wi-Fi and Add Extender are in the drawer and Add Device is
        // not.
        assertEquals(View.VISIBLE, shown(main, R.id.guest_wifi));
        assertEquals(View.VISIBLE, shown(main, R.id.add_extender));
        assertEquals(View.GONE, shown(main, R.id.add_device));
    }

    @Test
    public void featureListWithoutGuestWifiOrExtendersLeavesTheirDrawerEntriesOut() {
        // The plain data leaves guest Wi-Fi and extenders out, and the walkthrough then has two
        // pages instead of three.
        seed("start-plain.properties");
        PhoneMainActivity main = AppHost.startMain();
        walkThrough(main, 2);
        assertTrue(screen() instanceof MyHomeNetworkFragment);
        assertEquals(View.GONE, shown(main, R.id.guest_wifi));
        assertEquals(View.GONE, shown(main, R.id.add_extender));
        assertEquals(View.VISIBLE, shown(main, R.id.diagnostic));
        assertEquals(View.VISIBLE, shown(main, R.id.log));
    }

    @Test
    public void passwordStoredAtLoginIsUsedOnTheNextStart() {
        // With this data the first start stops on the login screen until a password is typed.
        seed("start-changed.properties");
        ActivityController<PhoneMainActivity> first = start();
        assertTrue(AppHost.runUntil(() -> screen() instanceof LoginFragment, 10000));
        // ready stays false until a login succeeds.
        assertFalse(AppGlobals.ready);
        ((EditText) first.get().findViewById(R.id.login_password)).setText("Cedar77");
        AppHost.tap(first.get().findViewById(R.id.login_button));
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 10000));
        // The first activity is taken down fully before the second start, so only one
        // PhoneMainActivity writes the shared statics.
        first.pause().stop().destroy();

        PhoneMainActivity again = start().get();
        assertTrue(AppHost.runUntil(() -> AppGlobals.ready, 10000));
        // The second start uses the password typed in the first and logs in with it, so no login
        // screen shows.
        assertEquals("Cedar77", PhoneMainActivity.getGatewayPassword(again));
        assertFalse(screen() instanceof LoginFragment);
    }

    @Test
    public void defaultPasswordOnATunedModelAsksForANewAdminPassword() {
        // With this data the login succeeds with the default password, yet the app asks for a new
        // admin password; until it is set, the drawer entries take no clicks.
        seed("start-tuned.properties");
        PhoneMainActivity main = start().get();
        assertTrue(AppHost.runUntil(() -> screen() instanceof AdminPasswordFragment, 10000));
        assertTrue(AppGlobals.ready);
        assertFalse(clickable(main, R.id.my_home_network));
        assertFalse(clickable(main, R.id.guest_wifi));
        assertFalse(clickable(main, R.id.log));
    }

    @Test
    public void noGatewayFoundEndsOnTheRetryScreen() {
        seed("start-none.properties");
        PhoneMainActivity main = start().get();
        View tour = main.findViewById(R.id.no_device_product_tour_link);
        // The tour link becoming visible marks the end of the search; the bound of five minutes is
        // far above the ten seconds used elsewhere.
        assertTrue(AppHost.runUntil(() -> tour.getVisibility() == View.VISIBLE, 300000));
        assertTrue(screen() instanceof DeviceListFragment);
        assertEquals(main.getString(R.string.no_device_found_fragment_title),
                ((TextView) main.findViewById(R.id.no_device_loading_text)).getText().toString());
        assertEquals(main.getString(R.string.no_device_found_fragment_retry),
                ((TextView) main.findViewById(R.id.no_device_loading_progressbar_text)).getText().toString());
        assertTrue(main.findViewById(R.id.no_device_refresh_ripple).isEnabled());
        // flags AND FLAG_NOT_TOUCHABLE is 0 only when the bit is clear, so the window takes
        // touches and retry can be tapped.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginWhileAnExtenderIsBeingAddedOpensTheWaitScreen() {
        seed("start-pairing.properties");
        settings().setMyNetworkWalkthrough(false);
        start();
        assertTrue(AppHost.runUntil(() -> screen() instanceof AddExtenderWaitFragment, 10000));
    }

    @Test
    public void errorsBeforeLoginKeepTheLoginScreenOrGoBackToTheListOfSeveral() {
        // Two gateways in the data make the app show the list and wait for a choice instead of
        // going on by itself.
        seed("start-two.properties");
        PhoneMainActivity main = start().get();
        ListView list = main.findViewById(R.id.devices);
        assertTrue(AppHost.runUntil(() -> list.getCount() == 2, 10000));
        shadowOf(list).performItemClick(0);
        assertTrue(AppHost.runUntil(() -> screen() instanceof LoginFragment, 10000));
        assertFalse(AppGlobals.ready);

        Fragment login = screen();
        // Code -4 before login leaves the very same login fragment in place, checked by identity
        // after half a second.
        gatewayError(-4);
        AppHost.run(500);
        assertSame(login, screen());

        // Code -120 before login returns to the list, which fills again with both gateways while
        // the home entry stays locked.
        gatewayError(-120);
        assertTrue(AppHost.runUntil(() -> screen() instanceof DeviceListFragment, 60000));
        assertFalse(clickable(main, R.id.my_home_network));
        ListView again = main.findViewById(R.id.devices);
        assertTrue(AppHost.runUntil(() -> again.getCount() == 2, 10000));
    }

    @Test
    public void timeoutErrorAfterLoginGoesToTheLoginScreen() {
        PhoneMainActivity main = home();
        assertTrue(clickable(main, R.id.my_home_network));
        // After login, code -120 goes to the login screen and locks the drawer's home and guest
        // Wi-Fi entries again.
        gatewayError(-120);
        assertTrue(AppHost.runUntil(() -> screen() instanceof LoginFragment, 60000));
        assertFalse(clickable(main, R.id.my_home_network));
        assertFalse(clickable(main, R.id.guest_wifi));
    }

    @Test
    public void connectionErrorAfterLoginGoesBackToTheDeviceListOnce() {
        home();
        // Code -5 after login goes back to the device list within five seconds.
        gatewayError(-5);
        assertTrue(AppHost.runUntil(() -> screen() instanceof DeviceListFragment, 5000));
        Fragment list = screen();
        // A later code -4 does not replace that list screen; the same instance stays.
        gatewayError(-4);
        AppHost.run(500);
        assertSame(list, screen());
    }

    @Test
    public void connectionErrorWhileAddingAnExtenderShowsItsDisconnectDialog() {
        PhoneMainActivity main = home();
        main.findViewById(R.id.add_extender).performClick();
        AppHost.run(500);
        assertTrue(screen() instanceof AddExtenderFragment);
        // On the add-extender screen, code -5 opens a dialog and the screen itself stays.
        gatewayError(-5);
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000));
        assertTrue(screen() instanceof AddExtenderFragment);
    }

    @Test
    public void sessionErrorRestartsTheActivityWhichLogsInAgain() {
        PhoneMainActivity main = home();
        // Code -2 makes the activity finish itself and start a new one.
        gatewayError(-2);
        // onError runs on its own thread: wait until it has both finished and restarted the activity.
        assertTrue(AppHost.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        assertTrue(main.isFinishing());
        // follow hands over to the activity just started; the new instance logs in on its own and
        // reaches home with ready set.
        PhoneMainActivity restarted = AppHost.follow(main, PhoneMainActivity.class).get();
        assertNotSame(main, restarted);
        assertTrue(AppHost.runUntil(() -> screen() instanceof MyHomeNetworkFragment, 10000));
        assertTrue(AppGlobals.ready);
    }

    @Test
    public void losingTheNetworkGoesBackToTheDeviceListExceptFromTheTour() {
        PhoneMainActivity main = home();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees when the phone has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        main.showFragment(FragmentId.PRODUCTTOURFRAGMENT);
        AppHost.run(500);
        // The broadcast makes the app look at the network now; on the product tour it stays where
        // it is.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        assertTrue(screen() instanceof ProductTourFragment);

        main.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        AppHost.run(500);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        // On the home screen the same loss returns to the device list, clears ready and blanks the
        // drawer's model name.
        assertTrue(screen() instanceof DeviceListFragment);
        assertFalse(AppGlobals.ready);
        assertEquals("", ((TextView) main.findViewById(R.id.navigation_drawer_model)).getText().toString());
    }

    @Test
    public void joiningAnotherAccessPointGoesBackToTheDeviceList() {
        PhoneMainActivity main = home();
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("58:8b:f3:40:12:30");
        shadowOf(wifi).setConnectionInfo(info);
        // With the first BSSID the home screen stays; changing it and broadcasting again takes the
        // app back to the list and clears ready.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        assertTrue(screen() instanceof MyHomeNetworkFragment);

        shadowOf(info).setBSSID("bc:99:11:11:22:05");
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        assertTrue(screen() instanceof DeviceListFragment);
        assertFalse(AppGlobals.ready);
    }

    private static Timer pollTimer() throws ReflectiveOperationException {
        // pollTimer is a static field of the activity, so get(null) reads it.
        Field field = PhoneMainActivity.class.getDeclaredField("pollTimer");
        field.setAccessible(true);
        return (Timer) field.get(null);
    }

    private static boolean cancelled(Timer timer) {
        // Timer.schedule throws IllegalStateException once a timer has been cancelled, so catching
        // it tells a cancelled timer from a live one; the no-op task would be due after 60 s.
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {}
            }, 60000);
            timer.cancel();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void mainPollWarnsOfAWeakWifiSignalWhileTheActivityRuns() throws Exception {
        ActivityController<PhoneMainActivity> controller = start();
        PhoneMainActivity main = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Reports Wi-Fi as connected, with a signal of -85 dBm set on the connection info.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-85);
        shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        // Waits up to a minute for the activity's poll to run and raise the weak-signal dialog.
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 60000));
        AlertDialog weak = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(weak.isShowing());
        assertTrue(AppGlobals.weakSignalShown);
        // The dialog's OK button both closes it and clears weakSignalShown.
        weak.findViewById(R.id.exit_ok).performClick();
        assertFalse(weak.isShowing());
        assertFalse(AppGlobals.weakSignalShown);

        Timer poll = pollTimer();
        assertFalse(cancelled(poll));
        controller.pause();
        assertTrue(cancelled(poll));
    }

    @Test
    public void idleTimeoutLetsTheScreenGoOffUnlessTouched() throws Exception {
        ActivityController<PhoneMainActivity> controller = start();
        PhoneMainActivity main = controller.get();
        // keepOn is a single bit, so flags AND keepOn is either keepOn or 0.
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        Timer idle = PhoneMainActivity.getIdleTimer();
        long now = SystemClock.uptimeMillis();
        // A touch cancels the running idle timer, puts a new one in its place and keeps the screen
        // on.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(cancelled(idle));
        assertNotSame(idle, PhoneMainActivity.getIdleTimer());
        assertEquals(keepOn, main.getWindow().getAttributes().flags & keepOn);

        // Five minutes on, the timer runs the task the activity scheduled.
        Field task = PhoneMainActivity.class.getDeclaredField("idleTask");
        task.setAccessible(true);
        ((TimerTask) task.get(main)).run();
        // After a further 1100 ms of running, the keep-screen-on bit is cleared.
        AppHost.run(1100);
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);

        // A touch after the timeout sets the bit again.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(keepOn, main.getWindow().getAttributes().flags & keepOn);
        Timer running = PhoneMainActivity.getIdleTimer();
        // Pausing cancels whichever idle timer is current.
        controller.pause();
        assertTrue(cancelled(running));
    }
}
