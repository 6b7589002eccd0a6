/*
 * A time picker dialog whose minute column offers only 00 and 30. On the positive button it
 * reports the chosen time, scaling the minute index to 0 or 30. Each onClick is logged through an
 * AspectJ join point, built from a static part that is set up once when the class loads.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

class CustomTimePickerDialog extends TimePickerDialog {
    private static JoinPoint.StaticPart clickStaticPart = null;

    private String title;
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    private TimePicker timePicker;

    /**
     * Builds the static part that describes onClick's signature; each onClick call wraps it in a
     * join point. The static block runs this once per class load.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ScheduleCreatingFragment.java", CustomTimePickerDialog.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$CustomTimePickerDialog", "android.content.DialogInterface:int", "dialog:which", "", "void"), 1115);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If any lookup or cast fails, the exception is only printed. The dialog then keeps its
        // default minute picker, and timePicker may still be null.
        try {
            // Look up the platform's internal picker ids to restrict minutes to 00 and 30
            Class<?> cls = Class.forName("com.android.internal.R$id");
            this.timePicker = (TimePicker) findViewById(cls.getField("timePicker").getInt(null));
            NumberPicker npicker = (NumberPicker) this.timePicker.findViewById(cls.getField("minute").getInt(null));
            // A range of 0..1 with the displayed values "00" and "30" (loop i = 0, 30) makes the
            // picker's value an index rather than a minute.
            npicker.setMinValue(0);
            npicker.setMaxValue(1);
            List<String> numStr = new ArrayList<>();
            for (int i = 0; i < 60; i += 30) {
                numStr.add(String.format("%02d", i));
            }
            npicker.setDisplayedValues(numStr.toArray(new String[0]));
            npicker.setOnValueChangedListener(new MinuteChangeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, dialog, Conversions.intObject(which));
        AspectHelper.getAspect().logMethodCall(joinPoint);
        // -1 is DialogInterface.BUTTON_POSITIVE. Other buttons report nothing, and so does a
        // missing listener or picker.
        if (which == -1 && this.onTimeSetListener != null && this.timePicker != null) {
            // Clearing focus first lets a value still being edited in a picker be applied before
            // it is read.
            this.timePicker.clearFocus();
            // The minute picker holds an index (0 or 1), each step being 30 minutes
            this.onTimeSetListener.onTimeSet(this.timePicker, this.timePicker.getCurrentHour(), this.timePicker.getCurrentMinute() * 30);
        }
    }

    /**
     * This empty override means TimePickerDialog's own onStop is not run.
     */
    @Override
    protected void onStop() {
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // After the superclass handles the change, the title is set again from the stored title
        // field.
        super.onTimeChanged(view, hourOfDay, minute);
        setTitle(this.title);
    }

    protected CustomTimePickerDialog(Context context) {
        super(context, null, 0, 0, false);
    }

    static {
        initStaticParts();
    }
}
