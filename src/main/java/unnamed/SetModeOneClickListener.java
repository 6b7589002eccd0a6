package unnamed;

import android.view.View;

/*** Opens the time picker for the end time**/
class SetModeOneClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    SetModeOneClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // 1 selects the end time, matching the index TimePickerDialogClickListener switches on.
        fragment.showTimePicker(1);
    }
}
