/*
 * Click handler that logs the click through the shared aspect, clears the weak-signal flag and
 * closes the activity's alert dialog. Because the flag is cleared, WeakSignalCheckTask can show
 * its warning again the next time RSSI drops below -80.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class DismissDialogListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public DismissDialogListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // The static part describes onClick with one View parameter and a void return; it is built
        // once and shared by every instance.
        Factory factory = new Factory("PhoneMainActivity.java", DismissDialogListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$27", "android.view.View", "v", "", "void"), 1865);
    }

    @Override
    public void onClick(View view) {
        // The join point joins that static part with this listener as both this and target and the
        // clicked view as its argument.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);
        AppGlobals.weakSignalShown = false;
        PhoneMainActivity.getAlertDialog(activity).dismiss();
    }
}
