/*
 * Flips the sunSelection day circle between its selected and unselected look, keeps the fragment's
 * selectedDayCount in step with the tags, and then has the fragment refresh its repeat summary
 * text.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Toggles one day of the repeat options in a schedule, keeping at least one day selected***/
class DayThreeToggleClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    DayThreeToggleClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Tag 1 is selected and tag 0 is unselected. A selected day is cleared only when
        // selectedDayCount is above 1, so with a count of 1 and this day tagged 1 nothing changes
        // and the day stays on.
        if (fragment.sunSelection.getTag().equals(1) && fragment.selectedDayCount > 1)
        {
            fragment.sunSelection.setBackgroundResource(R.drawable.circle_unselected);
            fragment.sunSelection.setTag(0);
            fragment.sunSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
            fragment.selectedDayCount--;
        }
        else if (fragment.sunSelection.getTag().equals(0))
        {
            fragment.sunSelection.setBackgroundResource(R.drawable.circle_selected);
            fragment.sunSelection.setTag(1);
            fragment.sunSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
            fragment.selectedDayCount++;
        }
        fragment.updateRepeatText();
    }
}
