package unnamed;

import android.widget.CompoundButton;

import com.telvetor.oneconnect.PhoneMainActivity;

public class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private static JoinPointStaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public WifiSwitchListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("PhoneMainActivity.java", WifiSwitchListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onCheckedChanged", "com.telvetor.oneconnect.PhoneMainActivity$28", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 1890);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean is boxed because the join point takes its arguments as objects.
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPoint, this, this, buttonView, ArgBoxer.box(isChecked));
        AspectHolder.getAspect().beforeExecution(jp);
        // Only records the switch state; ToggleAndExitClickListener reads it back later to decide
        // whether the preferences get disabled.
        PhoneMainActivity.setStateSaved(activity, isChecked);
    }
}
