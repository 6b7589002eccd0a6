/*
 * Checks the log screen reached from the drawer, saving that log to a file under the storage
 * permission, and where the product tour leads when it is left. Before each test, freshProcess
 * resets the app process, starts the phone main activity and taps through the walkthrough. openLog
 * then waits for the home screen's poll to end before it opens the drawer's log entry. Permission
 * results go straight to the log fragment's callback. Saved files are looked up in a "log" folder
 * inside the app's external documents directory.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsLogTest {
    /**
     * Started fresh in freshProcess and used by every test.
     */
    private PhoneMainActivity main;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
        main = AppHost.startMain();
        View walkthrough = main.findViewById(R.id.walktrhoughFramelayout);
        ViewPager pager = main.findViewById(R.id.walkthrough_device_pager);
        // Taps the walkthrough action at most five times and stops as soon as the overlay is no
        // longer visible. The assertion below fails the setup if it is still showing.
        for (int page = 0; page < 5 && walkthrough.getVisibility() == View.VISIBLE; page++) {
            AppHost.tapText(walkthrough, main.getString(R.string.walkthrough_action_text));
            pager.computeScroll(); // a drawn frame ends the pager's scroll to the next page
            // Runs 500 ms of the app's pending work before the next check.
            AppHost.run(500);
        }
        assertEquals(View.GONE, walkthrough.getVisibility());
    }

    private LogFragment openLog() {
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning, 10000)); // the drawer waits for the home screen's poll
        AppHost.tap(main.findViewById(R.id.log));
        // Gives the drawer 1.5 s to switch screens. The cast fails if a screen other than the log
        // is current.
        AppHost.run(1500);
        return (LogFragment) PhoneMainActivity.currentFragment;
    }

    @Test
    public void logScreenShowsBuildDetailsAndTheAppLog() {
        String log = openLog().logContent.getText().toString();
        // The text starts with build details and includes AspectHelper trace lines, one of them
        // for selecting the log screen.
        assertTrue(log, log.startsWith("BOARD : "));
        assertTrue(log, log.contains("D/AspectHelper: execution("));
        assertTrue(log, log.contains("D/AspectHelper: selectFrag log"));
    }

    @Test
    public void saveAsksForStorageThenWritesTheLogToADatedFile() throws Exception {
        LogFragment log = openLog();
        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), "Save");
        // Without the permission, Save first shows an explanation dialog, and its OK closes it.
        assertTrue(log.permissionDialog.isShowing());
        AppHost.tap(log.permissionDialog.findViewById(R.id.ok));
        assertFalse(log.permissionDialog.isShowing());
        shadowOf(main).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants the permissions in the shadow, then delivers request code 1 with a granted
        // result, which makes the fragment write the file.
        log.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        File[] saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is written. Its name is the date and time to the second, and it holds
        // the log text exactly as shown; a success toast follows.
        assertTrue(saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d"));
        assertEquals(log.logContent.getText().toString(), new String(Files.readAllBytes(saved[0].toPath())));
        assertEquals("Save success!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionBranches() {
        LogFragment log = openLog();
        // An empty result and a denied result both write nothing. listFiles returns null because
        // the folder does not exist.
        log.onRequestPermissionsResult(1, new String[0], new int[0]);
        log.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log").listFiles());
        shadowOf(main).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permissions already granted, Save writes at once and never creates the
        // explanation dialog, so that field stays null.
        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), "Save");
        assertNull(log.permissionDialog);
        assertEquals(1, new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log").listFiles().length);
    }

    @Test
    public void productTourFromSettingsAndBackToSettingsOnceLoggedIn() {
        main.showFragment(FragmentId.SETTINGFRAGMENT);
        AppHost.run(300);
        AppHost.tap(main.findViewById(R.id.settings_info_product_tour_linearlayout));
        assertTrue(PhoneMainActivity.currentFragment instanceof ProductTourFragment);
        ViewPager pager = main.findViewById(R.id.product_tour_view_pager);
        // Jumps to the last page of the tour. The next check confirms that the tour has more than
        // one page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppHost.run(300);
        assertTrue(pager.getAdapter().getCount() > 1);
        // With the ready flag untouched, the toolbar navigation returns to the settings screen the
        // tour was opened from.
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(PhoneMainActivity.currentFragment instanceof SettingsFragment);
    }

    @Test
    public void productTourLeftBeforeLoginGoesToTheDeviceList() {
        // With the ready flag cleared, the back key leaves the tour on screen, and the toolbar
        // navigation opens the device list instead of settings.
        AppGlobals.ready = false;
        main.showFragment(FragmentId.PRODUCTTOURFRAGMENT);
        AppHost.run(300);
        main.onBackPressed();
        assertTrue(PhoneMainActivity.currentFragment instanceof ProductTourFragment);
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        assertTrue(PhoneMainActivity.currentFragment instanceof DeviceListFragment);
    }
}
