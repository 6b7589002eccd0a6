/*
 * Host glue, not a test: the app's start command (see README). It starts the app from its
 * launcher activity under Robolectric against the simulated gateway, follows it to its home screen
 * and then to each screen named in -Dscreens (FragmentId names, comma-separated), printing each
 * screen's visible texts and saving a PNG of it under target/screens/.
 */
package com.telvetor.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.oneconnect.WelcomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FragmentId;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private int shot;

    @Test
    public void start() throws Exception {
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
        show(PhoneMainActivity.currentFragment == null ? "home" : PhoneMainActivity.currentFragment.getTag(), main);
        for (String name : System.getProperty("screens", "").split(",")) {
            if (!name.isBlank()) {
                main.showFragment(FragmentId.valueOf(name.trim()));
                AppHost.run(3000);
                show(name.trim(), main);
            }
        }
    }

    private void show(String name, Activity activity) throws Exception {
        String fragment = PhoneMainActivity.currentFragment == null || !(activity instanceof PhoneMainActivity)
                ? activity.getClass().getSimpleName() : PhoneMainActivity.currentFragment.getTag();
        File png = AppHost.png(activity, new File("target/screens", String.format("%02d-%s.png", ++shot, name.replace(' ', '-'))));
        System.out.println("== " + name + " [" + fragment + "] " + png);
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
