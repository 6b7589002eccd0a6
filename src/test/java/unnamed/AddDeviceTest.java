/*
 * Opens AddDeviceFragment from a home screen seeded with the extender-added data, and lets each of
 * its scans end by waiting on AppGlobals.scanning. It then reads its rows and checkboxes from the
 * list. Approvals are read back by MAC from the device controller's end-device list, so the tests
 * check what reached the gateway and not only what the screen shows. ModelUtil's static
 * extraModels decides which models are listed, and one test sets it by reflection.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The approval list of extenders whose Wi-Fi settings wait for the user (AddDeviceFragment): what
 * it lists, rescanning, committing the checked and unchecked ones, and leaving it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddDeviceTest {
    private static final String HALL = "BC:99:11:11:22:04";     // WAP6804, approved
    private static final String ATTIC = "BC:99:11:11:22:08";    // WAP6906, waiting for approval
    private static final String PORCH = "BC:99:11:11:22:09";    // WAP7205, approved

    private PhoneMainActivity main;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
        DeviceListTest.seed("extender-added.properties");
    }

    @After
    public void seedAgain() {
        // Clears the seed so that tests run later see the default data.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    /**
     * ModelUtil lists no model for approval as configured, so the list stays empty even though
     * the gateway has an extender waiting; the drawer has no entry for it.
     */
    @Test
    public void listStaysEmptyAsConfiguredAndRescans() {
        home();
        assertEquals(View.GONE, main.findViewById(R.id.add_device).getVisibility());
        // The waiting extender starts unapproved.
        assertEquals(0, approval(ATTIC));
        // Opened directly, since the drawer entry is hidden.
        main.showFragment(FragmentId.ADDDEVICEFRAGMENT);
        AppHost.run(300);
        // The progress text shows right after opening, because the page scans at once.
        assertTrue(shown(R.id.add_device_loading_progressbar_text));
        scanned();
        assertEquals(0, list().getCount());
        // An empty result shows the refresh description and hides the Add button.
        assertTrue(shown(R.id.add_device_refresh_description));
        assertFalse(shown(R.id.add_device_add));

        // The retry link starts a new scan at once: scanning is set and the progress text replaces
        // the description.
        AppHost.tap(main.findViewById(R.id.add_device_refresh_retry));
        assertTrue(AppGlobals.scanning);
        assertTrue(shown(R.id.add_device_loading_progressbar_text));
        assertFalse(shown(R.id.add_device_refresh_description));
        scanned();
        // The toolbar's Refresh item starts another scan the same way.
        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), "Refresh");
        assertTrue(AppGlobals.scanning);
        scanned();
        assertEquals(0, list().getCount());

        main.onBackPressed();
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
        // Leaving with Back commits nothing; the extender stays unapproved.
        assertEquals(0, approval(ATTIC));
    }

    /**
     * With a model listed (here every WAP), the extender's page offers the list: it shows the
     * listed extenders checked as the gateway has them, Back returns to that page, and Add
     * approves the checked ones and rejects the others.
     */
    @Test
    public void addApprovesTheCheckedAndRejectsTheUnchecked() throws Exception {
        // extraModels is static and not final, so AppProcess.reset puts it back before the next
        // test.
        Field extraModels = ModelUtil.class.getDeclaredField("extraModels");
        extraModels.setAccessible(true);
        extraModels.set(null, List.of("WAP"));
        home();
        AppHost.tap(main.findViewById(R.id.my_telvetor_network_tab));
        // Taps the waiting extender on the network tab; its unauthorized entry then leads to the
        // list.
        DeviceScreens.tapShownDevice("WAP6906");
        assertTrue(PhoneMainActivity.currentFragment instanceof L2DeviceInfoFragment);
        AppHost.tap(main.findViewById(R.id.l2_info_unauthroized_linearlayout));
        scanned();
        assertEquals(List.of("WAP6804", "WAP6906", "WAP7205"), rows());
        // Each box starts as the gateway has the approval: HALL and PORCH checked, ATTIC not.
        assertEquals(List.of(true, false, true), checked());

        // Back from the list returns to the extender's page, not to home.
        main.onBackPressed();
        AppHost.run(500);
        assertTrue(PhoneMainActivity.currentFragment instanceof L2DeviceInfoFragment);
        AppHost.tap(main.findViewById(R.id.l2_info_unauthroized_linearlayout));
        scanned();
        // Checking row 1 and unchecking row 0 leaves false, true, true.
        AppHost.tap(checkBox(1));
        AppHost.tap(checkBox(0));
        assertEquals(List.of(false, true, true), checked());
        AppHost.tap(main.findViewById(R.id.add_device_add_ripple));
        AppHost.run(1000);
        assertTrue(PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment);
        // Add writes the boxes to the gateway, 1 for checked and 0 for unchecked, then returns
        // home with the success toast.
        assertEquals(1, approval(ATTIC));
        assertEquals(0, approval(HALL));
        assertEquals(1, approval(PORCH));
        assertEquals(main.getString(R.string.add_device_successfully), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private void home() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        main = AppHost.startMain();
        // Home counts as ready once it is shown and initialized and no scan runs; the bound is 20
        // s.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment
                && ((MyHomeNetworkFragment) PhoneMainActivity.currentFragment).initialized && !AppGlobals.scanning, 20000));
    }

    /** Runs the app until the list's scan has ended. */
    private void scanned() {
        // The first 300 ms let the page open and its scan begin; the last 300 ms let the list draw
        // its rows after the scan.
        AppHost.run(300);
        assertTrue(PhoneMainActivity.currentFragment instanceof AddDeviceFragment);
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning, 60000));
        AppHost.run(300);
    }

    private boolean shown(int id) {
        return AppHost.shown(PhoneMainActivity.currentFragment.getView().findViewById(id));
    }

    private ListView list() {
        return (ListView) PhoneMainActivity.currentFragment.getView().findViewById(R.id.add_devices_list);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Reads child views, so only rows the list has laid out count; the fixed screen qualifiers
        // leave room for all three rows.
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(R.id.add_device_item_model)).getText().toString());
        }
        return names;
    }

    private CheckBox checkBox(int row) {
        return (CheckBox) list().getChildAt(row).findViewById(R.id.add_device_item_checkbox);
    }

    private List<Boolean> checked() {
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            checked.add(checkBox(i).isChecked());
        }
        return checked;
    }

    /** The device's approval as the gateway has it. */
    private int approval(String mac) {
        // Walks every end device the controller holds; a MAC not found fails the test instead of
        // returning a default.
        for (Object d : PhoneMainActivity.getDeviceController().getEndDeviceApi().getTotalEndDevices()) {
            if (((EndDeviceProfile) d).getMAC().equals(mac)) {
                return ((EndDeviceProfile) d).getWiFiAutoConfigApprove();
            }
        }
        throw new AssertionError("no device " + mac);
    }
}
