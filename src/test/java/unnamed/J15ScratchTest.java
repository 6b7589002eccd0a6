package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;
import com.telvetor.stubs.host.PhoneWifi;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J15ScratchTest {
    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void look() throws Exception {
        PhoneWifi.fill(RuntimeEnvironment.getApplication());
        PhoneMainActivity main = AppHost.startMain();
        AppHost.run(2000);
        main.showFragment(FragmentId.WIFISTRENGTHFRAGMENT);
        long t = System.currentTimeMillis();
        boolean ok = AppHost.runUntil(() -> ((WiFiStrengthFragment) PhoneMainActivity.currentFragment).chart24g != null, 30000);
        System.out.println("J15 chart " + ok + " after " + (System.currentTimeMillis() - t) + " ms; scanning=" + AppGlobals.scanning);
        AppHost.run(500);
        WiFiStrengthFragment f = (WiFiStrengthFragment) PhoneMainActivity.currentFragment;
        System.out.println("J15 scanning=" + AppGlobals.scanning + " chart w=" + f.chart24g.getWidth() + " h=" + f.chart24g.getHeight() + " hsv child w=" + ((android.view.ViewGroup) f.scrollView).getChildAt(0).getWidth() + " hsv w=" + f.scrollView.getWidth());
        AppHost.png(main, new File("/tmp/j15/strength24.png"));
        AppHost.tap(f.spinnerLayout);
        AppHost.png(main, new File("/tmp/j15/dialog.png"));
        System.out.println("J15 dialog " + (f.bandDialog != null && f.bandDialog.isShowing()));
        View five = f.bandDialog.findViewById(com.telvetor.multy.oneconnect.R.id.wifi_5g_signal_item_relativelayout);
        AppHost.tap(five);
        ok = AppHost.runUntil(() -> ((WiFiStrengthFragment) PhoneMainActivity.currentFragment).chart5g != null, 30000);
        AppHost.run(500);
        f = (WiFiStrengthFragment) PhoneMainActivity.currentFragment;
        System.out.println("J15 5g " + ok + " chart w=" + f.chart5g.getWidth() + " scroll=" + f.scrollView.getScrollX() + " pos=" + f.scrollPosition);
        AppHost.png(main, new File("/tmp/j15/strength5.png"));
    }
}
