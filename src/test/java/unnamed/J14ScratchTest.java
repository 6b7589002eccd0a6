package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J14ScratchTest {
    @Before
    public void freshProcess() throws Exception { AppProcess.reset(); }

    static void show(PhoneMainActivity main, String name) throws Exception {
        AppHost.png(main, new File("/tmp/j14/screens/" + name + ".png"));
        System.out.println("== " + name + " [" + (PhoneMainActivity.currentFragment == null ? null : PhoneMainActivity.currentFragment.getTag()) + "] scanning=" + AppGlobals.scanning);
        for (String t : AppHost.texts(main.getWindow().getDecorView())) System.out.println("   " + t);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("   DIALOG:");
            for (String t : AppHost.texts(d.getWindow().getDecorView())) System.out.println("      " + t);
        }
        System.out.println("   GW enable=" + Gateway.getGuestWiFiEnable() + " ssid=" + Gateway.getGuestWiFiSSID() + " pw=" + Gateway.getGuestWiFiPassword() + " sec=" + Gateway.getGuestWiFiSecurity());
    }

    @Test
    public void explore() throws Exception {
        long t0 = System.currentTimeMillis();
        PhoneMainActivity main = AppHost.startMain();
        AppHost.run(3000);
        View walk = main.findViewById(R.id.walktrhoughFramelayout);
        for (int i = 0; walk.getVisibility() == View.VISIBLE && i < 10; i++) {
            AppHost.tapText(walk, main.getString(R.string.walkthrough_action_text));
            AppHost.run(1000);
        }
        show(main, "00-home");
        System.out.println("t=" + (System.currentTimeMillis() - t0));
        AppHost.tap(main.findViewById(R.id.guest_wifi));
        AppHost.run(2000);
        show(main, "01-guest");
        // reset -> picker
        AppHost.tapText(main.getWindow().getDecorView(), "Reset");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker np = picker.findViewById(R.id.guest_wifi_timer_picker);
        System.out.println("picker value " + np.getValue());
        np.setValue(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(1000);
        show(main, "02-after-3h");
        System.out.println("t=" + (System.currentTimeMillis() - t0));
        AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof MyHomeNetworkFragment, 90000);
        System.out.println("t=" + (System.currentTimeMillis() - t0));
        AppHost.run(2000);
        show(main, "03-home-again");
        AppHost.tap(main.findViewById(R.id.guest_wifi));
        AppHost.run(2000);
        show(main, "04-guest-timer");
        AppHost.run(120000);
        show(main, "05-guest-timer-2min");
        System.out.println("t=" + (System.currentTimeMillis() - t0));
    }
}
