package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class DismissDialogListenerB implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public DismissDialogListenerB(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PhoneMainActivity.java", DismissDialogListenerB.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$30", "android.view.View", "v", "", "void"), 1915);
    }

    @Override
    public void onClick(View view) {
        // The aspect hook sees the click before the dialog is touched.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);
        // Closes the shared alert dialog; unlike DismissDialogListener it leaves the
        // weak-signal flag set, so that warning stays suppressed. The exit box's state is
        // cleared, since it also guards the screens' commits and the next dialog's box starts
        // clear.
        PhoneMainActivity.getAlertDialog(activity).dismiss();
        PhoneMainActivity.setStateSaved(activity, false);
    }
}
