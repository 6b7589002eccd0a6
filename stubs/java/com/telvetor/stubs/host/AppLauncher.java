/*
 * Host glue, not a test: the app's start command (see README). It starts the app from its
 * launcher activity under Robolectric against the simulated gateway, follows it to its home screen
 * and then to each screen named in -Dscreens (FragmentId names, comma-separated; "all" for every
 * screen that PhoneMainActivity.showFragment opens; FRAGMENTNAVIGATIONDRAWER opens the drawer),
 * printing each screen's visible texts and saving a PNG of it under target/screens/ (or the folder
 * named by -Dscreens.dir), on a phone-sized screen. A screen that throws is reported and the walk
 * goes on with the next one.
 */
package com.telvetor.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.oneconnect.WelcomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FragmentId;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /** The screens showFragment opens, in the order a user meets them. */
    private static final String ALL = "LOGINFRAGMENT,ADMINPASSWORDFRAGMENT,MYHOMENETWORKFRAGMENT,FRAGMENTNAVIGATIONDRAWER,"
            + "GATEWAYINFOFRAGMENT,GATEWAYWIFIQRCODEFRAGMENT,GATEWAYSETTINGFRAGMENT,GUESTWIFIINFOFRAGMENT,"
            + "GUESTWIFIQRCODEFRAGMENT,GUESTWIFIEDITINGFRAGMENT,DIAGNOSTICFRAGMENT,WIFISTRENGTHFRAGMENT,"
            + "ADDDEVICEFRAGMENT,ADDEXTENDERFRAGMENT,ADDEXTENDERCONNECTFRAGMENT,ADDEXTENDERTIPFRAGMENT,"
            + "ADDEXTENDERWAITFRAGMENT,ADDEXTENDERFAILFRAGMENT,AddEXTENDERSUCCESSFRAGMENT,LOGFRAGMENT,"
            + "PRODUCTTOURFRAGMENT,SETTINGFRAGMENT,DEVICELISTFRAGMENT";
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    @Test
    public void start() throws Exception {
        PhoneWifi.fill(RuntimeEnvironment.getApplication());
        WelcomeActivity welcome = AppHost.startWelcome().get();
        show("splash", welcome);
        AppHost.run(1600);
        View start = welcome.findViewById(R.id.welcome_start_ripple);
        for (int page = 1; start.getVisibility() == View.VISIBLE && shadowOf(welcome).peekNextStartedActivity() == null; page++) {
            show("welcome page " + page, welcome);
            AppHost.tap(start);
        }
        PhoneMainActivity main = AppHost.follow(welcome, PhoneMainActivity.class).get();
        show("device list", main);
        AppHost.runUntil(() -> PhoneMainActivity.currentFragment != null
                && !"DeviceListFragment".equals(PhoneMainActivity.currentFragment.getTag()), 20000);
        AppHost.run(3000);
        View walkthrough = main.findViewById(R.id.walktrhoughFramelayout);
        for (int page = 1; walkthrough.getVisibility() == View.VISIBLE && page < 10; page++) {
            show("walkthrough " + page, main);
            AppHost.tapText(walkthrough, main.getString(R.string.walkthrough_action_text));
            AppHost.run(1000);
        }
        homeDevices(main);
        show(PhoneMainActivity.currentFragment == null ? "home" : PhoneMainActivity.currentFragment.getTag(), main);
        String screens = System.getProperty("screens", "");
        for (String name : (screens.trim().equalsIgnoreCase("all") ? ALL : screens).split(",")) {
            if (name.isBlank()) {
                continue;
            }
            try {
                FragmentId id = FragmentId.valueOf(name.trim());
                if (id == FragmentId.FRAGMENTNAVIGATIONDRAWER) {
                    PhoneMainActivity.getDrawerLayout().openDrawer(Gravity.START);
                } else {
                    PhoneMainActivity.getDrawerLayout().closeDrawers();
                    main.showFragment(id);
                }
                AppHost.run(3000);
                // the Wi-Fi strength chart comes with the first scan, a second (real time) after it opens
                AppHost.runUntil(() -> main.findViewById(R.id.fragmentView) == null
                        || ((android.view.ViewGroup) main.findViewById(R.id.fragmentView)).getChildCount() > 0, 30000);
                homeDevices(main);
                show(name.trim(), main);
            } catch (Throwable e) {
                System.out.println("== " + name.trim() + " FAILED: " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    /** The home screen's devices come with its first device poll, a second (real time) after it shows. */
    private static void homeDevices(PhoneMainActivity main) {
        AppHost.runUntil(() -> main.findViewById(R.id.device_pager) == null
                || ((android.support.v4.view.ViewPager) main.findViewById(R.id.device_pager)).getAdapter() != null, 30000);
    }

    private void show(String name, Activity activity) throws Exception {
        String fragment = PhoneMainActivity.currentFragment == null || !(activity instanceof PhoneMainActivity)
                ? activity.getClass().getSimpleName() : PhoneMainActivity.currentFragment.getTag();
        File png = AppHost.png(activity, new File(dir, String.format("%02d-%s.png", ++shot, name.replace(' ', '-'))));
        System.out.println("== " + name + " [" + fragment + "] " + png);
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
