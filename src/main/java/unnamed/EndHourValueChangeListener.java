package unnamed;

import android.widget.NumberPicker;

/*** Resets the hour picker to 0 when the new value is 24 and the hour picker shows 1
 */
class EndHourValueChangeListener implements NumberPicker.OnValueChangeListener
{
    final ScheduleEditingFragment fragment;

    EndHourValueChangeListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        // Only a change to 24 can reset. Any other new value, or an hour picker not on 1, leaves
        // the hour picker unchanged.
        if(newVal == 24)
        {
            if(fragment.hourPicker.getValue() == 1)
            {
                fragment.hourPicker.setValue(0);
            }
        }
    }
}
