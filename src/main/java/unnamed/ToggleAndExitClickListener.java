package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class ToggleAndExitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public ToggleAndExitClickListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PhoneMainActivity.java", ToggleAndExitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$29", "android.view.View", "v", "", "void"), 1902);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);
        PhoneMainActivity.getAlertDialog(activity).dismiss();
        // A ticked box (saved state true) stores the exit setting as off, so the exit dialog is not
        // shown again; unticked stores it as on. This is read after the dialog closes.
        if (PhoneMainActivity.isStateSaved(activity)) {
            PhoneMainActivity.getPreferences(activity).setExit(false);
        } else {
            PhoneMainActivity.getPreferences(activity).setExit(true);
        }

        // Finishing comes last so the preference change is applied before the activity goes away.
        activity.finish();
    }
}
