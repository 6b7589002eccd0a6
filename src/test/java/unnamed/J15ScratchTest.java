package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    static void frame(PhoneMainActivity main) {
        View root = main.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void drag(View v, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void look() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        PhoneWifi.fill(RuntimeEnvironment.getApplication());
        PhoneMainActivity main = AppHost.startMain();
        AppHost.run(2000);
        main.showFragment(FragmentId.WIFISTRENGTHFRAGMENT);
        long t = System.currentTimeMillis();
        boolean ok = AppHost.runUntil(() -> ((WiFiStrengthFragment) PhoneMainActivity.currentFragment).chart24g != null, 30000);
        System.out.println("J15 chart " + ok + " after " + (System.currentTimeMillis() - t) + " ms; scanning=" + AppGlobals.scanning);
        AppHost.run(500);
        frame(main);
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
        frame(main);
        f = (WiFiStrengthFragment) PhoneMainActivity.currentFragment;
        System.out.println("J15 5g " + ok + " chart w=" + f.chart5g.getWidth() + " scroll=" + f.scrollView.getScrollX() + " pos=" + f.scrollPosition + " scanning=" + AppGlobals.scanning);
        AppHost.png(main, new File("/tmp/j15/strength5.png"));
        drag(f.scrollView, 600, 100, 300);
        AppHost.run(1000);
        System.out.println("J15 after drag scroll=" + f.scrollView.getScrollX() + " fx=" + f.scrollX);
        AppHost.png(main, new File("/tmp/j15/strength5-dragged.png"));
    }
}
