package unnamed;

import android.widget.NumberPicker;

/*** Resets the hour picker to 0 when the new value is 24 and the hour picker shows 1
 */
class ScheduleEditingHourClampListener implements NumberPicker.OnValueChangeListener
{
    final ScheduleEditingFragment fragment;

    ScheduleEditingHourClampListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        // Only a change of this (hour) picker to 24 while the minute picker shows 1 (30) resets
        // the minutes to 0, so no time goes past 24:00.
        if(newVal == 24)
        {
            if(fragment.minutePicker.getValue() == 1)
            {
                fragment.minutePicker.setValue(0);
            }
        }
    }
}
