/*
 * Listens for value changes on the dialog's minute picker. Its only action is to log each change
 * through the aspect, as a join point built from a static part created once when the class loads.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.widget.NumberPicker;

class MinuteChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    private static JoinPoint.StaticPart staticPart = null;
    final CustomTimePickerDialog owner;

    private static void initStaticPart() {
        Factory factory = new Factory("ScheduleCreatingFragment.java", MinuteChangeListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onValueChange", "com.telvetor.fragment.ScheduleCreatingFragment$CustomTimePickerDialog$1", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 1165);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The int values are boxed with Conversions.intObject because join point arguments are
        // passed as objects.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, new Object[]{picker, Conversions.intObject(oldVal), Conversions.intObject(newVal)});
        AspectHelper.getAspect().logMethodCall(joinPoint);
    }

    MinuteChangeListener(CustomTimePickerDialog dialog) {
        this.owner = dialog;
    }

    static {
        initStaticPart();
    }
}
