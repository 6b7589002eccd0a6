/*
 * A time picker dialog whose minute field offers only 00 and 30. onAttachedToWindow finds the
 * platform time picker and its minute spinner by their internal resource ids through reflection.
 * It narrows the spinner to the values 0 and 1, shown as "00" and "30". onClick multiplies the
 * chosen step by 30 before passing the time to onTimeSetListener.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

class ScheduleEditingTimePickerDialog extends TimePickerDialog
{
    private TimePicker timePicker;
    private OnTimeSetListener onTimeSetListener;
    private String title;

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        try
        {
            // If any lookup fails, the exception is printed and the dialog keeps its default
            // minute spinner. If the time picker itself is not found, timePicker stays null and
            // onClick reports nothing.
            Class<?> idClass = Class.forName("com.android.internal.R$id");
            Field timePickerField = idClass.getField("timePicker");
            int timePickerId = timePickerField.getInt(null);
            timePicker = (TimePicker) this.findViewById(timePickerId);

            Field minuteField = idClass.getField("minute");
            int minuteId = minuteField.getInt(null);
            NumberPicker mMinuteSpinner = (NumberPicker) timePicker.findViewById(minuteId);
            mMinuteSpinner.setMinValue(0); // 最小值0
            mMinuteSpinner.setMaxValue(1); // 最大值1
            List<String> displayedValues = new ArrayList<String>();
            // i takes only 0 and 30, so the two labels line up with spinner values 0 and 1.
            for (int i = 0; i < 60; i += 30)
                displayedValues.add(String.format("%02d", i));
            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()])); // 为0时显示0、1时显示30

            // 监听分钟更改
            mMinuteSpinner.setOnValueChangedListener(new TimePickerValueListener(this));

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Log.d(ScheduleEditingFragment.TAG, "which is click = "+ which);
        // The listener is called only for the positive button, and only when both a listener and
        // the looked-up picker exist.
        if (which == DialogInterface.BUTTON_POSITIVE && onTimeSetListener != null && timePicker != null)
        {
            timePicker.clearFocus();
            // the minute spinner holds 0 or 1, one step being 30 minutes
            onTimeSetListener.onTimeSet(timePicker, timePicker
                    .getCurrentHour(), timePicker.getCurrentMinute() * 30);
        }
    }

    @Override
    protected void onStop()
    {

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
    {
        super.onTimeChanged(view, hourOfDay, minute);

        // Puts the stored title back after each change of time.
        setTitle(title);
    }

    protected ScheduleEditingTimePickerDialog(Context context)
    {
        // Starts with no listener and at 0:00 in 12-hour mode; onClick skips its callback while
        // onTimeSetListener is null.
        super(context, null, 0, 0, false);
    }
}
