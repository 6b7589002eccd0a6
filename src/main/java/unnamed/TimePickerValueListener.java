/*
 * Change listener that the time picker dialog attaches to its minute spinner; it keeps a reference
 * to that dialog and does nothing with any change of value.
 */
package unnamed;

import android.widget.NumberPicker;

class TimePickerValueListener implements NumberPicker.OnValueChangeListener
{
    final ScheduleEditingTimePickerDialog dialog;

    TimePickerValueListener(ScheduleEditingTimePickerDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
    }
}
