/*
 * Click handler that logs the click through the shared aspect and then only closes the activity's
 * alert dialog, leaving the weak-signal flag and every other state as it was.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class DismissDialogListenerC implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public DismissDialogListenerC(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    /**
     * Runs once from the static initializer, so every instance shares one static join point part.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("PhoneMainActivity.java", DismissDialogListenerC.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$31", "android.view.View", "v", "", "void"), 1952);
    }

    @Override
    public void onClick(View view) {
        // Pairs the shared signature with this listener as this and target and with the clicked
        // view as its argument.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);
        PhoneMainActivity.getAlertDialog(activity).dismiss();
    }
}
