/*
 * Checks WelcomeActivity, the launcher, from reset app statics. On a first run it shows a two-page
 * pager whose start button moves the pager on and, on the last page, stores that the welcome was
 * seen and starts PhoneMainActivity. On a later run it ignores Back and hands over to
 * PhoneMainActivity after 1600 ms.
 */
package com.telvetor.oneconnect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.stubs.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void firstRunWalksTheWelcomePagerIntoMain() {
        WelcomeActivity welcome = AppHost.startWelcome().get();
        View start = welcome.findViewById(R.id.welcome_start_ripple);
        // At first the start button is hidden, and the window is kept on, full screen and in
        // sensor portrait.
        assertEquals(View.GONE, start.getVisibility());
        assertNotEquals(0, welcome.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertNotEquals(0, welcome.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, welcome.getRequestedOrientation());
        // After 1600 ms of running the pager is set up and the start button can be tapped.
        AppHost.run(1600);
        ViewPager pager = welcome.findViewById(R.id.welcome_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        AppHost.tap(start);
        // On page 0 a tap only moves to page 1 and starts nothing.
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        // On the last page a tap stores the welcome as seen and starts the main activity.
        AppHost.tap(start);
        AppSettings.getInstance(welcome).loadWelcome();
        assertFalse(AppSettings.getInstance(welcome).isWelcome());
        assertNotNull(AppHost.follow(welcome, PhoneMainActivity.class).get());
    }

    @Test
    public void laterRunGoesStraightToMainAndBackIsIgnored() {
        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setWelcome(false);
        WelcomeActivity welcome = AppHost.startWelcome().get();
        // Back during the 1600 ms does not finish the activity; it finishes by itself once that
        // time has run.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        AppHost.run(1600);
        assertTrue(welcome.isFinishing());
        assertNotNull(AppHost.follow(welcome, PhoneMainActivity.class).get());
    }
}
