/*
 * Drives the strength tab of the diagnostic screen against a scan and a connection set through
 * PhoneWifi, then checks the fragment's chart datasets, band dialog and scroll state. openStrength
 * seeds the scan, connects to the first network given and grants location. It also turns off the
 * welcome and walkthrough settings, then goes from the home screen through the drawer to the
 * strength tab. drawn waits until the chart is laid out and drawn. A band switch replaces the
 * fragment, so tests call drawn again and work with the new instance it returns.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;
import com.telvetor.stubs.host.PhoneWifi;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Wi-Fi strength, the diagnostic screen's strength tab, with the phone's Wi-Fi as a
 * test sets it: the phone on the gateway's 2.4 GHz radio (BSSID ...:09, so its 5 GHz radio is
 * ...:0a), the extender's 2.4 GHz radio on the same channel, and neighbours on both bands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WiFiStrengthTest {
    /**
     * Set by openStrength and passed to DiagnosticTest.frames when the chart is drawn.
     */
    private PhoneMainActivity main;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void endRun() throws Exception {
        // The app cancels the scan timer when the screen pauses; end it with the run.
        if (PhoneMainActivity.currentFragment instanceof WiFiStrengthFragment) {
            AppProcess.cancelTimer(PhoneMainActivity.currentFragment, "scanTimer");
        }
    }

    /**
     * The first entry is the one the phone connects to. The frequencies fall on channels 6, 44, 6,
     * 1, 11, 36, 100 and 149, the channels the chart tests look for.
     */
    private static ScanResult[] bothBands() {
        return new ScanResult[] {
                PhoneWifi.network("HomeNet", "58:8b:f3:40:12:09", 2437, -45),
                PhoneWifi.network("HomeNet-5G", "58:8b:f3:40:12:0a", 5220, -52),
                PhoneWifi.network("HomeNet", "bc:99:11:11:22:05", 2437, -63),
                PhoneWifi.network("CornerCafe", "00:1a:2b:3c:4d:01", 2412, -78),
                PhoneWifi.network("Flat-3B", "a0:63:91:7e:00:10", 2462, -71),
                PhoneWifi.network("Flat-3B-5G", "a0:63:91:7e:00:11", 5180, -76),
                PhoneWifi.network("Office-5G", "d8:07:b6:20:31:40", 5500, -83),
                PhoneWifi.network("ShopGuest", "f4:f2:6d:55:12:03", 5745, -88)};
    }

    /** From the home screen: the drawer's Diagnostic, then its strength tab, until the chart is drawn. */
    private WiFiStrengthFragment openStrength(ScanResult... air) {
        Context app = RuntimeEnvironment.getApplication();
        PhoneWifi.scan(app, air);
        // air[0] becomes the connected network, so callers list the phone's own network first.
        PhoneWifi.connect(app, air[0]);
        // Android needs the fine location permission before an app can read Wi-Fi scan results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both flags off, startMain lands directly on the home screen with no overlays in the
        // way.
        AppSettings.getInstance(app).setWelcome(false);
        AppSettings.getInstance(app).setMyNetworkWalkthrough(false);
        main = AppHost.startMain();
        // the drawer answers once the home screen has loaded
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment && !AppGlobals.scanning, 10000));
        AppHost.run(500);
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        AppHost.tap(main.findViewById(R.id.diagnostic));
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DiagnosticFragment
                && !AppGlobals.scanning, 10000));
        // Opens the strength tab from the diagnostic screen that is now current.
        AppHost.tap(PhoneMainActivity.currentFragment.getView().findViewById(R.id.diagnostic_strength_tab));
        return drawn();
    }

    /** The strength screen once its first scan is on the chart and the chart has been drawn. */
    private WiFiStrengthFragment drawn() {
        // Waits up to 40 s of app time for the strength fragment to place a chart in
        // fragmentLayout.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof WiFiStrengthFragment
                && ((WiFiStrengthFragment) PhoneMainActivity.currentFragment).fragmentLayout != null
                && ((WiFiStrengthFragment) PhoneMainActivity.currentFragment).fragmentLayout.getChildCount() > 0, 40000));
        // Draws frames so the chart's size and scroll values are set. The scan must have finished
        // by the time drawing ends.
        DiagnosticTest.frames(main, 200);
        assertFalse(AppGlobals.scanning);
        return (WiFiStrengthFragment) PhoneMainActivity.currentFragment;
    }

    /** Channel number -> SSIDs of the networks drawn on it, "*" marking the connected one. */
    private static List<String> onChannel(List<?> channels, int channel) {
        // A record counts when its getRssi value equals the channel number and its getDistance is
        // above zero. Records are gathered from every inner list in order, so channel 6 gives
        // ["HomeNet*", "HomeNet"], with the connected radio ahead of the extender.
        List<String> ssids = new ArrayList<>();
        for (Object list : channels) {
            for (Object o : (List<?>) list) {
                ScanRecord record = (ScanRecord) o;
                if (record.getRssi() == channel && record.getDistance() > 0) {
                    ssids.add(record.getSsid() + (record.isConnected() ? "*" : ""));
                }
            }
        }
        return ssids;
    }

    private void chooseBand(WiFiStrengthFragment strength, int item) {
        // Tapping the spinner layout opens bandDialog, and tapping an item in it closes the
        // dialog.
        AppHost.tap(strength.spinnerLayout);
        assertTrue(strength.bandDialog.isShowing());
        AppHost.tap(strength.bandDialog.findViewById(item));
        assertFalse(strength.bandDialog.isShowing());
    }

    private static void drag(View view, float fromX, float toX, float y) {
        // Sends a down event, then ten moves 50 ms apart, each one a tenth further toward toX. At
        // i = 5 the x is halfway between fromX and toX.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        // held still before the lift, so the scroll does not fling on
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void chartShowsThe24GhzNetworksOnTheirChannelsWithTheConnectedOneMarked() {
        WiFiStrengthFragment strength = openStrength(bothBands());
        assertEquals("2.4G signal graph", ((TextView) strength.getView().findViewById(R.id.wifi_strength_spinner_text)).getText().toString());
        // On open, the 2.4 GHz chart is the only view shown and its dataset has 14 lists. No
        // network appears on a 5 GHz channel.
        assertSame(strength.chart24g, strength.fragmentLayout.getChildAt(0));
        assertTrue(AppHost.shown(strength.chart24g));
        assertEquals(14, strength.dataSet24g.size());
        assertEquals(List.of("CornerCafe"), onChannel(strength.dataSet24g, 1));
        assertEquals(List.of("HomeNet*", "HomeNet"), onChannel(strength.dataSet24g, 6));
        assertEquals(List.of("Flat-3B"), onChannel(strength.dataSet24g, 11));
        assertEquals(List.of(), onChannel(strength.dataSet24g, 36));
        assertEquals(View.GONE, strength.loadingBar.getVisibility());
    }

    @Test
    public void bandSwitchesBetween24And5Ghz() {
        WiFiStrengthFragment strength = openStrength(bothBands());
        assertEquals(View.VISIBLE, strength.spinnerImage.getVisibility());
        // Choosing 5 GHz rebuilds the screen as a new fragment, which is why drawn is called again
        // and the instances differ.
        chooseBand(strength, R.id.wifi_5g_signal_item_relativelayout);
        WiFiStrengthFragment five = drawn();
        assertNotSame(strength, five);
        assertEquals("5G signal graph", ((TextView) five.getView().findViewById(R.id.wifi_strength_spinner_text)).getText().toString());
        assertSame(five.chart5g, five.fragmentLayout.getChildAt(0));
        assertEquals(List.of("Flat-3B-5G"), onChannel(five.dataSet5g, 36));
        // the gateway's 5 GHz radio, the one next to the phone's 2.4 GHz BSSID (...:09 + 1 = ...:0a)
        assertEquals(List.of("HomeNet-5G*"), onChannel(five.dataSet5g, 44));
        assertEquals(List.of("Office-5G"), onChannel(five.dataSet5g, 100));
        assertEquals(List.of("ShopGuest"), onChannel(five.dataSet5g, 149));
        // The 5 GHz chart shows nothing on the 2.4 GHz channel 6.
        assertEquals(List.of(), onChannel(five.dataSet5g, 6));

        // Switching back to 2.4 GHz also builds a new fragment, with the connected radio marked
        // again on channel 6.
        chooseBand(five, R.id.wifi_24g_signal_item_relativelayout);
        WiFiStrengthFragment back = drawn();
        assertNotSame(five, back);
        assertSame(back.chart24g, back.fragmentLayout.getChildAt(0));
        assertEquals(List.of("HomeNet*", "HomeNet"), onChannel(back.dataSet24g, 6));
    }

    @Test
    public void bandChoiceIsOfferedOnlyOnceBothBandsAreSeen() {
        WiFiStrengthFragment strength = openStrength(
                PhoneWifi.network("HomeNet", "58:8b:f3:40:12:09", 2437, -45),
                PhoneWifi.network("CornerCafe", "00:1a:2b:3c:4d:01", 2412, -78));
        // With only 2.4 GHz networks seen, the spinner stays visible but its arrow is hidden.
        // Tapping it never creates bandDialog.
        assertEquals(View.VISIBLE, strength.spinnerLayout.getVisibility());
        assertEquals(View.INVISIBLE, strength.spinnerImage.getVisibility());
        AppHost.tap(strength.spinnerLayout);
        assertNull(strength.bandDialog);
    }

    @Test
    public void the5GhzChartKeepsBothRadiosOfTheConnectedGateway() {
        // the phone on the gateway's first 5 GHz radio (...:0a), its second one (...:0b) further on
        WiFiStrengthFragment strength = openStrength(
                PhoneWifi.network("HomeNet-5G", "58:8b:f3:40:12:0a", 5220, -52),
                PhoneWifi.network("HomeNet", "58:8b:f3:40:12:09", 2437, -45),
                PhoneWifi.network("Office-5G", "d8:07:b6:20:31:40", 5500, -83),
                PhoneWifi.network("HomeNet-5G", "58:8b:f3:40:12:0b", 5745, -60));
        chooseBand(strength, R.id.wifi_5g_signal_item_relativelayout);
        WiFiStrengthFragment five = drawn();
        assertEquals(List.of("HomeNet-5G*"), onChannel(five.dataSet5g, 44));
        assertEquals(List.of("Office-5G"), onChannel(five.dataSet5g, 100));
        // Both 5 GHz radios next to the connected BSSID get the connected mark, one on channel 44
        // and one on channel 149.
        assertEquals(List.of("HomeNet-5G*"), onChannel(five.dataSet5g, 149));
    }

    @Test
    public void the5GhzChartOpensAtTheConnectedNetworkAndScrolls() {
        WiFiStrengthFragment strength = openStrength(bothBands());
        chooseBand(strength, R.id.wifi_5g_signal_item_relativelayout);
        WiFiStrengthFragment five = drawn();
        // The 5 GHz chart is more than three viewports wide, so it opens already scrolled.
        // scrollPosition is above zero and the view's scroll offset equals it.
        assertTrue(five.chart5g.getWidth() > 3 * five.scrollView.getWidth());
        // at channel 44, the connected network's slot
        assertTrue(five.scrollPosition > 0);
        assertEquals(five.scrollPosition, five.scrollView.getScrollX());

        // Dragging from near the right edge to near the left raises scrollX by more than half a
        // viewport. The fragment keeps the final offset in its scrollX field.
        drag(five.scrollView, five.scrollView.getWidth() - 20, 20, five.scrollView.getHeight() / 2f);
        DiagnosticTest.frames(main, 500);
        assertTrue(five.scrollView.getScrollX() > five.scrollPosition + five.scrollView.getWidth() / 2);
        assertEquals(five.scrollView.getScrollX(), five.scrollX);
    }

    @Test
    public void signalTabGoesBackToTheDiagnosticScreen() {
        WiFiStrengthFragment strength = openStrength(bothBands());
        // The signal tab leaves the strength screen for the diagnostic screen.
        AppHost.tap(strength.getView().findViewById(R.id.diagnostic_signal_tab));
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof DiagnosticFragment, 2000));
    }

    @Test
    public void backGoesHome() {
        openStrength(bothBands());
        // Back from the strength screen goes straight to the home screen, not to the diagnostic
        // screen.
        main.onBackPressed();
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 2000));
    }
}
