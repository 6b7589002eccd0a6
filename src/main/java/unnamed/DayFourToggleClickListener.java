/*
 * Flips the monSelection day circle between its selected and unselected look, keeps the fragment's
 * selectedDayCount in step with the tags, and then has the fragment refresh its repeat summary
 * text.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Toggles one day of the repeat options in a schedule, keeping at least one day selected***/
class DayFourToggleClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    DayFourToggleClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Tag 1 marks a selected day and tag 0 an unselected one. A day can be deselected only
        // while at least two are selected: with selectedDayCount 1 and this day tagged 1, neither
        // branch runs, so the last day stays on.
        if (fragment.monSelection.getTag().equals(1) && fragment.selectedDayCount > 1)
        {
            fragment.monSelection.setBackgroundResource(R.drawable.circle_unselected);
            fragment.monSelection.setTag(0);
            fragment.monSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
            fragment.selectedDayCount--;
        }
        else if (fragment.monSelection.getTag().equals(0))
        {
            fragment.monSelection.setBackgroundResource(R.drawable.circle_selected);
            fragment.monSelection.setTag(1);
            fragment.monSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
            fragment.selectedDayCount++;
        }
        fragment.updateRepeatText();
    }
}
