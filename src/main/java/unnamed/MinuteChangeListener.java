package unnamed;

import android.widget.NumberPicker;

/**
 * Minute column listener. It only reports each change to the execution aspect and leaves the value
 * and the dialog untouched.
 */
class MinuteChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    private static JoinPointSignature staticPart = null;
    final CustomTimePickerDialog owner;

    private static void initStaticPart() {
        JoinPointFactory factory = new JoinPointFactory("ScheduleCreatingFragment.java", MinuteChangeListener.class);
        staticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onValueChange", "com.telvetor.fragment.ScheduleCreatingFragment$CustomTimePickerDialog$1", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 1165);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, new Object[]{picker, ArgBoxer.boxInt(oldVal), ArgBoxer.boxInt(newVal)});
        // Runs before anything else in the method, with the picker and both indexes as arguments.
        ExecutionAspect.aspectOf().beforeExecution(joinPoint);
    }

    MinuteChangeListener(CustomTimePickerDialog dialog) {
        this.owner = dialog;
    }

    static {
        initStaticPart();
    }
}
