package unnamed;

import android.widget.NumberPicker;

/**
 * Listens for minute spinner changes. It holds its dialog but reacts to nothing.
 */
class TimePickerValueListener implements NumberPicker.OnValueChangeListener
{
    final CustomTimePickerDialog2 dialog;

    TimePickerValueListener(CustomTimePickerDialog2 dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
    }
}
