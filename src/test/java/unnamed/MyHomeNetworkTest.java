package unnamed;

import static org.junit.Assert.*;

import android.view.View;

import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyHomeNetworkTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        long t0 = System.currentTimeMillis();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setMyNetworkWalkthrough(false);
        PhoneMainActivity main = AppHost.startMain();
        System.out.println("STARTED " + (System.currentTimeMillis() - t0));
        MyHomeNetworkFragment home = (MyHomeNetworkFragment) PhoneMainActivity.currentFragment;
        System.out.println("UNTIL " + AppHost.runUntil(() -> home.initialized, 30000));
        AppHost.run(500);
        AppHost.png(main, new java.io.File("/tmp/j11-shots/a.png"));
        System.out.println("FRAG " + PhoneMainActivity.currentFragment);
        System.out.println("TEXTS " + AppHost.texts(main.getWindow().getDecorView()));
        System.out.println("DONE " + (System.currentTimeMillis() - t0));
    }
}
