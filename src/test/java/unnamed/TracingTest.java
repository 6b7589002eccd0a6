/*
 * Starts the welcome activity and reads Robolectric's captured log under the AspectHelper tag to
 * check that lifecycle methods and view taps are traced. traced collects only the message texts
 * and rebuilds the list on each call, so every assertion sees all lines logged so far.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.WelcomeActivity;
import com.telvetor.stubs.host.AppHost;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TracingTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    private static List<String> traced() {
        return ShadowLog.getLogsForTag("AspectHelper").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void lifecycleAndTappedViewAreTracedThroughAspectHelper() {
        WelcomeActivity welcome = AppHost.startWelcome().get();
        // Runs 1.6 s of app time so the activity has resumed before the log is read.
        AppHost.run(1600);
        assertTrue(traced().toString(), traced().stream().anyMatch(line -> line.startsWith("execution(") && line.contains(".onResume()")));
        View start = welcome.findViewById(R.id.welcome_start_ripple);
        AppHost.tap(start);
        // Tapping the start view logs an onComplete line that begins with the view's resource
        // name.
        assertTrue(traced().toString(), traced().stream().anyMatch(line -> line.startsWith("onComplete welcome_start_ripple")));
    }
}
