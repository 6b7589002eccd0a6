/*
 * Flips the satSelection day circle between its selected and unselected look, keeps the fragment's
 * selectedDayCount in step with the tags, and then has the fragment refresh its repeat summary
 * text.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Toggles one day of the repeat options in a schedule, keeping at least one day selected***/
class DayTwoToggleClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    DayTwoToggleClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {

        // Tag 1 stands for selected and tag 0 for unselected. Clearing needs selectedDayCount
        // above 1: if this is the only selected day (count 1, tag 1), neither branch runs and the
        // day remains selected.
        if (fragment.satSelection.getTag().equals(1) && fragment.selectedDayCount > 1)
        {
            fragment.satSelection.setBackgroundResource(R.drawable.circle_unselected);
            fragment.satSelection.setTag(0);
            fragment.satSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
            fragment.selectedDayCount--;
        }
        else if (fragment.satSelection.getTag().equals(0))
        {
            fragment.satSelection.setBackgroundResource(R.drawable.circle_selected);
            fragment.satSelection.setTag(1);
            fragment.satSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
            fragment.selectedDayCount++;
        }
        fragment.updateRepeatText();
    }
}
