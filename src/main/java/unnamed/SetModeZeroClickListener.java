package unnamed;

import android.view.View;

/*** Opens the time picker for the start time**/
class SetModeZeroClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    SetModeZeroClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // 0 selects the start time, matching the index TimePickerDialogClickListener switches on.
        fragment.showTimePicker(0);
    }
}
