package unnamed;

import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class DismissDialogListenerB implements View.OnClickListener {
    private static JoinPointStaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public DismissDialogListenerB(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("PhoneMainActivity.java", DismissDialogListenerB.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$30", "android.view.View", "v", "", "void"), 1915);
    }

    @Override
    public void onClick(View view) {
        // The aspect hook sees the click before the dialog is touched.
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectHolder.getAspect().beforeExecution(jp);
        // Only closes the shared alert dialog; unlike DismissDialogListener it leaves the
        // weak-signal flag set, so that warning stays suppressed.
        PhoneMainActivity.getAlertDialog(activity).dismiss();
    }
}
