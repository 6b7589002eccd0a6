/*
 * Walks the add-extender flow after reaching home with a seeded gateway: the drawer entry opens
 * the role page, a role leads to the connect step, and that leads to a wait page whose status
 * polls end in success or fail pages. The wait page's own timers are stopped, and the test runs
 * ExtenderPollTask and ExtenderTimeoutTask itself, one call per step, so each status arrives in a
 * known order. Results are checked on screen and in the gateway's state through the device
 * controller: its extender info and the MACs of its end devices. Dialogs are reached as
 * ShadowDialog's latest dialog.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.android.jni.model.EndDeviceProfile;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-extender flow (drawer entry of a 2401 gateway): choosing the role, opening the preset
 * SSID, the wait page's polls, success, failure, retry, cancel and a gateway lost on the way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddExtenderTest {
    /**
     * Absent from the gateway's devices until a poll of the wait page adds it.
     */
    private static final String NEW_EXTENDER = "BC:99:11:11:22:07";

    private PhoneMainActivity main;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void seedAgain() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    @Test
    public void addsAnExtenderFromTheDrawer() {
        home("extender-added.properties");
        openFromDrawer();
        AppHost.tap(main.findViewById(R.id.rp_button_ripple));
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderConnectFragment);
        // The rp role shows its own description on the connect step, and the new extender is not
        // there yet.
        assertEquals(main.getString(R.string.add_extender_description_rp), text(R.id.description));
        assertFalse(macs().contains(NEW_EXTENDER));

        AppHost.tap(main.findViewById(R.id.next_button_ripple));
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderWaitFragment);
        assertEquals(main.getString(R.string.add_extender_wait_title), text(R.id.title));
        // The wait page asks every 10 s; the gateway adds the extender it finds on the first ask,
        // and the success page follows 10 s later.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof AddExtenderSuccessFragment, 600000));
        assertTrue(macs().contains(NEW_EXTENDER));
        // The gateway reports mode 1 after an add that went through the rp role.
        assertEquals(1, extender().getMode());
        // Success stores the time of the add in the settings file; any value above 0 shows it was
        // written.
        assertTrue(main.getSharedPreferences(AppSettings.SETTINGS_FILE, Context.MODE_PRIVATE).getLong(AppSettings.KEY_ADD_EXTENDER_TIME, 0) > 0);

        AppHost.tap(main.findViewById(R.id.done_button_ripple));
        MyHomeNetworkFragment home = shownHome();
        AppHost.tap(main.findViewById(R.id.my_telvetor_network_tab));
        AppHost.run(300);
        // The new extender's model appears on the network tab.
        assertTrue(AppHost.texts(home.getView()).contains("WAP6405"));
        // The home screen marks the new extender once and ends the gateway's add-extender state.
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning && extender().getStatus() == 0, 5000));
        // pageTitle is empty once home is back.
        assertEquals("", AppGlobals.pageTitle);
    }

    @Test
    public void backLeavesEachStepAndTheTipReturnsToConnect() {
        home("extender-added.properties");
        openFromDrawer();
        // The toolbar's navigation button leaves the role page for home.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);

        openFromDrawer();
        AppHost.tap(main.findViewById(R.id.ap_button_ripple));
        assertEquals(main.getString(R.string.add_extender_description_ap), text(R.id.description));
        AppHost.tap(main.findViewById(R.id.see_tip));
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderTipFragment);
        // From the tip, both the Cancel item and Back return to the connect step.
        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), "Cancel");
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderConnectFragment);
        AppHost.tap(main.findViewById(R.id.see_tip));
        main.onBackPressed();
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderConnectFragment);
        // Navigation on the connect step goes back to the role page, and so does Back; a second
        // Back reaches home.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFragment);
        AppHost.tap(main.findViewById(R.id.rp_button_ripple));
        main.onBackPressed();
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFragment);
        main.onBackPressed();
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
    }

    /**
     * Statuses 0 to 4 as the polls bring them, and the retry after each kind of failure: a
     * failure with value 0 or of status 3 opens the preset SSID again (the gateway starts its next
     * attempt), one with value 1 only commits (the gateway's attempt goes on).
     */
    @Test
    public void pollsFollowTheStatusAndRetriesReopenAsTheFailureNeeds() {
        // With this data each poll brings the next status in the sequence traced by the comments
        // on the poll lines.
        home("extender-retry.properties");
        openFromDrawer();
        AppHost.tap(main.findViewById(R.id.ap_button_ripple));
        AppHost.tap(main.findViewById(R.id.next_button_ripple));
        // waitPage stops the page's own timers, so only the polls fired here move the status on.
        AddExtenderWaitFragment wait = waitPage();

        poll(wait);                                    // 0: nothing changes
        assertTrue(PhoneMainActivity.currentFragment == wait);
        assertEquals(List.of(main.getString(R.string.add_extender_wait_title), main.getString(R.string.add_extender_searching)), status(wait));
        poll(wait);                                    // 1: searching
        // Status 1 keeps the wait layout; status 2 swaps to the copy layout with the pairing text.
        assertEquals(View.VISIBLE, wait.waitLayout.getVisibility());
        poll(wait);                                    // 2: pairing
        assertEquals(List.of(main.getString(R.string.add_extender_copy_title), main.getString(R.string.add_extender_pairing)), status(wait));
        assertEquals(View.GONE, wait.waitLayout.getVisibility());
        assertEquals(View.VISIBLE, wait.copyLayout.getVisibility());
        poll(wait);                                    // 4:0: failed
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);
        // A failure with value 0 shows the second fail title.
        assertEquals(main.getString(R.string.add_extender_fail_title_2), text(R.id.title));

        // Retrying after value 0 makes the gateway start its next attempt, whose first poll fails
        // with status 3.
        wait = retry();
        poll(wait);                                    // next attempt, 3:0: failed
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);

        wait = retry();
        poll(wait);                                    // next attempt: searching
        assertTrue(PhoneMainActivity.currentFragment == wait);
        poll(wait);                                    // 4:1: failed
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);
        wait = retry();
        // After a value-1 failure the retry only commits, so the next poll carries on with the
        // same attempt and reports pairing.
        poll(wait);                                    // the same attempt goes on: pairing
        assertTrue(PhoneMainActivity.currentFragment == wait);
        assertEquals(main.getString(R.string.add_extender_pairing), status(wait).get(1));
    }

    @Test
    public void afterTheTimeoutRetryKeepsWaitingAndCancelClosesThePresetSsid() {
        home("extender-retry.properties");
        openFromDrawer();
        AppHost.tap(main.findViewById(R.id.rp_button_ripple));
        AppHost.tap(main.findViewById(R.id.next_button_ripple));
        AddExtenderWaitFragment wait = waitPage();
        poll(wait);                                    // 0
        // Runs the 5-minute task at status 0, which opens the fail page with the first fail title.
        timeout(wait);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);
        assertEquals(main.getString(R.string.add_extender_fail_title_1), text(R.id.title));

        // The gateway was not asked again: its search goes on where it was.
        wait = retry();
        poll(wait);                                    // 1, not the next attempt's 3:0
        assertTrue(PhoneMainActivity.currentFragment == wait);
        // A second timeout on the retried wait page leads to the fail page again, where Cancel is
        // tried.
        timeout(wait);

        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), "Cancel");
        // Answering no closes the dialog and keeps the fail page; Back there does nothing either.
        AppHost.tap(dialog().findViewById(R.id.no));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);
        main.onBackPressed();
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);
        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), "Cancel");
        // Answering yes returns home, and the gateway's add-extender status is back to 0.
        AppHost.tap(dialog().findViewById(R.id.yes));
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 5000));
        assertEquals(0, extender().getStatus());
    }

    @Test
    public void gatewayLostWhileWaitingShowsTheDisconnectDialog() {
        home("extender-added.properties");
        openFromDrawer();
        AppHost.tap(main.findViewById(R.id.rp_button_ripple));
        AppHost.tap(main.findViewById(R.id.next_button_ripple));
        AddExtenderWaitFragment wait = waitPage();
        // Someone restarts the gateway; the next poll finds it gone.
        PhoneMainActivity.getDeviceController().getGatewayApi().queueReboot();
        PhoneMainActivity.getDeviceController().sendBuffer2();
        poll(wait);
        // After that poll a dialog saying Connection lost shows; its OK goes to the device list.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertTrue(AppHost.texts(dialog()).contains("Connection lost"));
        AppHost.tap(dialog().findViewById(R.id.ok));
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
    }

    @Test
    public void phoneLeavingTheNetworkOnAStepShowsTheDisconnectDialog() {
        home("extender-added.properties");
        openFromDrawer();
        AppHost.tap(main.findViewById(R.id.rp_button_ripple));
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Losing the active network on the connect step shows the same dialog over that step
        // instead of leaving it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderConnectFragment);
        assertTrue(AppHost.texts(dialog()).contains("Connection lost"));
        AppHost.tap(dialog().findViewById(R.id.ok));
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
    }

    /** On the home screen: a new access point starts the flow, an extender not synced yet a notice. */
    @Test
    public void homeStartsTheFlowForANewExtenderAndAsksToWaitForAnUnsyncedOne() {
        home("extender-added.properties");
        AppHost.tap(main.findViewById(R.id.my_telvetor_network_tab));
        // WAP7205 is an extender not yet synced: tapping it shows the wait-for-sync notice, and
        // home stays.
        DeviceScreens.tapShownDevice("WAP7205");
        assertTrue(AppHost.texts(dialog()).contains(main.getString(R.string.add_extender_wait_sync)));
        AppHost.tap(dialog().findViewById(R.id.ok));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
        // WAX610 is shown as a new access point, and tapping it opens the role page.
        DeviceScreens.tapShownDevice("WAX610");
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFragment);
    }

    // ------------------------------------------------------------------ helpers

    private void home(String seed) {
        // The seed is set before startMain, which starts the app next.
        DeviceListTest.seed(seed);
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        main = AppHost.startMain();
        shownHome();
    }

    private MyHomeNetworkFragment shownHome() {
        // Home counts as ready once it is shown and initialized and no scan runs; the bound is 20
        // s.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment
                && ((MyHomeNetworkFragment) PhoneMainActivity.currentFragment).initialized && !AppGlobals.scanning, 20000));
        return (MyHomeNetworkFragment) PhoneMainActivity.currentFragment;
    }

    /** Opens the drawer and taps its Add Extender entry, shown for a 2401 gateway. */
    private void openFromDrawer() {
        // Opens the drawer on the start side and lets it open, then checks the entry is visible
        // before tapping it.
        PhoneMainActivity.getDrawerLayout().openDrawer(Gravity.START);
        AppHost.run(300);
        View entry = main.findViewById(R.id.add_extender);
        assertEquals(View.VISIBLE, entry.getVisibility());
        AppHost.tap(entry);
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFragment);
    }

    /** The wait page just shown; the test fires its timer tasks itself instead of its timers. */
    private AddExtenderWaitFragment waitPage() {
        // Waits for the page to show and any scan to end before stopping its timers.
        AppHost.run(300);
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning, 5000));
        AddExtenderWaitFragment wait = (AddExtenderWaitFragment) PhoneMainActivity.currentFragment;
        wait.cancelTimers();
        return wait;
    }

    /** What the wait page's 10 s timer does: one status request, its result shown. */
    private void poll(AddExtenderWaitFragment wait) {
        // Runs the poll task on the test thread with a handler on the main looper; the task starts
        // statusTask, the test waits until that AsyncTask is FINISHED, and then runs 300 ms more
        // so its result shows.
        new ExtenderPollTask(wait, new Handler(Looper.getMainLooper())).run();
        assertTrue(AppHost.runUntil(() -> wait.statusTask != null && wait.statusTask.getStatus() == AsyncTask.Status.FINISHED, 5000));
        AppHost.run(300);
    }

    /** What the wait page's 5 min timer does. */
    private void timeout(AddExtenderWaitFragment wait) {
        // Runs the timeout task once, the same way, then gives the result 300 ms to show.
        new ExtenderTimeoutTask(wait, new Handler(Looper.getMainLooper())).run();
        AppHost.run(300);
    }

    /** Taps the fail page's retry button; the wait page it opens. */
    private AddExtenderWaitFragment retry() {
        assertTrue(PhoneMainActivity.currentFragment instanceof AddExtenderFailFragment);
        // The fail page's OK button is its retry.
        AppHost.tap(main.findViewById(R.id.ok_button_ripple));
        return waitPage();
    }

    private List<String> status(AddExtenderWaitFragment wait) {
        // Title first and status second, the order the tests compare.
        return List.of(wait.titleText.getText().toString(), wait.statusText.getText().toString());
    }

    /** The gateway's add-extender state; asked only when no pairing step is left to report. */
    private AddExtenderInfoProfile extender() {
        return PhoneMainActivity.getDeviceController().getGatewayApi().getExtenderInfo();
    }

    private List<String> macs() {
        List<String> macs = new ArrayList<>();
        // Collects every MAC in the controller's end-device list.
        for (Object d : PhoneMainActivity.getDeviceController().getEndDeviceApi().getTotalEndDevices()) {
            macs.add(((EndDeviceProfile) d).getMAC());
        }
        return macs;
    }

    private String text(int id) {
        // Reads a TextView from the fragment shown now.
        return ((TextView) PhoneMainActivity.currentFragment.getView().findViewById(id)).getText().toString();
    }

    private View dialog() {
        // Fails unless the latest dialog is showing; returns its decor view so tests can find its
        // buttons and texts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }
}
