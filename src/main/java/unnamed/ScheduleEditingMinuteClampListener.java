package unnamed;

import android.widget.NumberPicker;

/*** Resets the minute picker to 0 when the new value is 1 and the minute picker shows 24
 */
class ScheduleEditingMinuteClampListener implements NumberPicker.OnValueChangeListener
{
    final ScheduleEditingFragment fragment;

    ScheduleEditingMinuteClampListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        // Only a change of this (minute) picker to 1 (30) while the hour picker shows 24 resets
        // the minutes to 0, so no time goes past 24:00.
        if(newVal == 1)
        {
            if(fragment.hourPicker.getValue() == 24)
            {
                fragment.minutePicker.setValue(0);
            }
        }
    }
}
