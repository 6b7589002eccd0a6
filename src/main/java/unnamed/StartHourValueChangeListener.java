package unnamed;

import android.widget.NumberPicker;

/*** Resets the minute picker to 0 when the new value is 1 and the minute picker shows 24
 */
class StartHourValueChangeListener implements NumberPicker.OnValueChangeListener
{
    final ScheduleEditingFragment fragment;

    StartHourValueChangeListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        // Only a change to 1 triggers this. Other new values leave the minute picker untouched,
        // even when it shows 24.
        if(newVal == 1)
        {
            if(fragment.minutePicker.getValue() == 24)
            {
                fragment.minutePicker.setValue(0);
            }
        }
    }
}
