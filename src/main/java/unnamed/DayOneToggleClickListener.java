/*
 * Flips the friSelection day circle between its selected and unselected look, keeps the fragment's
 * selectedDayCount in step with the tags, and then has the fragment refresh its repeat summary
 * text.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Toggles one day of the repeat options in a schedule, keeping at least one day selected***/
class DayOneToggleClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    DayOneToggleClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Tag 1 means selected and tag 0 unselected. Deselecting needs at least two selected days:
        // with selectedDayCount 1 and this day tagged 1, neither branch matches, so the only
        // remaining day cannot be turned off.
        if (fragment.friSelection.getTag().equals(1) && fragment.selectedDayCount > 1)
        {
            fragment.friSelection.setBackgroundResource(R.drawable.circle_unselected);
            fragment.friSelection.setTag(0);
            fragment.friSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
            fragment.selectedDayCount--;
        }
        else if (fragment.friSelection.getTag().equals(0))
        {
            fragment.friSelection.setBackgroundResource(R.drawable.circle_selected);
            fragment.friSelection.setTag(1);
            fragment.friSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
            fragment.selectedDayCount++;
        }
        fragment.updateRepeatText();
    }
}
