/*
 * Listener for a two-state button that logs each change through the shared aspect, including the
 * new checked value, and then stores that value as the activity's state-saved flag. The listener
 * keeps no state of its own; the activity holds the flag.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.widget.CompoundButton;

import com.telvetor.oneconnect.PhoneMainActivity;

public class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public WifiSwitchListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PhoneMainActivity.java", WifiSwitchListener.class);
        // The signature lists two parameters, a CompoundButton and a boolean; the colon-separated
        // type and name strings line up with each other in position.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.telvetor.oneconnect.PhoneMainActivity$28", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 1890);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Conversions.booleanObject boxes the primitive so it can be passed as a join point
        // argument alongside the button.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));
        AspectHelper.getAspect().logMethodCall(jp);
        // Only records the switch state; ToggleAndExitClickListener reads it back later to decide
        // whether the exit setting is turned off.
        PhoneMainActivity.setStateSaved(activity, isChecked);
    }
}
