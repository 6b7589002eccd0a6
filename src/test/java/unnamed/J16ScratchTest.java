package unnamed;

import android.view.Gravity;
import android.view.View;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J16ScratchTest {
    long t0;
    int shot;

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
        System.setProperty(Gateway.DATA_PROPERTY, "/tmp/j16/seed-scratch.properties");
    }

    @After
    public void clear() {
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    void show(PhoneMainActivity main, String name) throws Exception {
        String frag = PhoneMainActivity.currentFragment == null ? null : PhoneMainActivity.currentFragment.getTag();
        System.out.println("== " + (System.currentTimeMillis() - t0) + "ms " + name + " [" + frag + "] " + AppHost.texts(main.getWindow().getDecorView()));
        AppHost.png(main, new File(String.format("/tmp/j16/scratch/%02d-%s.png", ++shot, name)));
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
            System.out.println("   DIALOG " + AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void addExtender() throws Exception {
        t0 = System.currentTimeMillis();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        PhoneMainActivity main = AppHost.startMain();
        AppHost.run(3000);
        show(main, "home");
        PhoneMainActivity.getDrawerLayout().openDrawer(Gravity.START);
        AppHost.run(1000);
        AppHost.tapText(main.findViewById(R.id.add_extender), "Add Extender");
        AppHost.run(1000);
        show(main, "addext");
        AppHost.tap(main.findViewById(R.id.rp_button_ripple));
        show(main, "connect");
        AppHost.tap(main.findViewById(R.id.next_button_ripple));
        show(main, "wait");
        for (int i = 0; i < 12; i++) {
            final Object before = PhoneMainActivity.currentFragment;
            long start = System.currentTimeMillis();
            AppHost.runUntil(() -> PhoneMainActivity.currentFragment != before, 60000);
            System.out.println("waited " + (System.currentTimeMillis() - start));
            show(main, "poll" + i);
            if (PhoneMainActivity.currentFragment instanceof AddExtenderSuccessFragment) break;
        }
        AppHost.tap(main.findViewById(R.id.done_button_ripple));
        AppHost.run(3000);
        show(main, "home2");
    }
}
