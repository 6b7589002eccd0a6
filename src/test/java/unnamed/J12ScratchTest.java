package unnamed;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J12ScratchTest {
    @Before
    public void freshProcess() throws Exception { AppProcess.reset(); }

    static void show(PhoneMainActivity main, String name) throws Exception {
        AppHost.png(main, new File("/tmp/j12/screens/" + name + ".png"));
        System.out.println("== " + name + " [" + (PhoneMainActivity.currentFragment == null ? null : PhoneMainActivity.currentFragment.getTag()) + "]");
        for (String t : AppHost.texts(main.getWindow().getDecorView())) System.out.println("   " + t);
    }

    @Test
    public void explore() throws Exception {
                PhoneMainActivity main = AppHost.startMain();
        AppHost.run(3000);
        android.view.View walkthrough = main.findViewById(com.telvetor.multy.oneconnect.R.id.walktrhoughFramelayout);
        for (int page = 1; walkthrough.getVisibility() == android.view.View.VISIBLE && page < 10; page++) {
            AppHost.tapText(walkthrough, main.getString(com.telvetor.multy.oneconnect.R.string.walkthrough_action_text));
            AppHost.run(1000);
        }
        AppHost.run(3000);
        show(main, "00-home");
        ArrayList list = PhoneMainActivity.getDeviceController().getEndDeviceApi().getTotalEndDevices();
        for (String mac : new String[]{"D0:81:7A:11:22:05"}) {
            EndDeviceProfile p = null; int pos = 0;
            for (int i = 0; i < list.size(); i++) if (((EndDeviceProfile) list.get(i)).getMAC().equals(mac)) { p = (EndDeviceProfile) list.get(i); pos = i; }
            main.onDeviceListChanged(p, pos, list);
            AppHost.run(3000);
            show(main, "dev-" + mac.replace(':', '_'));
            main.onBackPressed();
            AppHost.run(2000);
        }
    }
}
