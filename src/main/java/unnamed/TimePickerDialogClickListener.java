/*
 * When the time dialog's button is pressed, copies the fragment's hour and minute picker values
 * into either the start or the end time fields. It writes them as two-digit text into the matching
 * labels and then has the fragment recheck the time range. The pickerIndex given at construction
 * picks the target: 0 means start and 1 means end. For any other value the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

/*** Applies the picked time to the start (0) or end (1) time of a schedule**/
class TimePickerDialogClickListener implements DialogInterface.OnClickListener
{
    final ScheduleEditingFragment fragment;
    final int pickerIndex;

    TimePickerDialogClickListener(ScheduleEditingFragment fragment, int pickerIndex)
    {
        this.fragment = fragment;
        this.pickerIndex = pickerIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (pickerIndex)
        {
        case 0:
            fragment.startHour = fragment.hourPicker.getValue();
            // The minute picker holds a half-hour index, so index 0 becomes 0 minutes and index 1
            // becomes 30.
            fragment.startMinute = fragment.minutePicker.getValue() * 30;

            Log.d(ScheduleEditingFragment.TAG, "case 0");
            Log.d(ScheduleEditingFragment.TAG, "mStartTimePickerHour = " + fragment.startHour);
            Log.d(ScheduleEditingFragment.TAG, "mStartTimePickerMinute = " + fragment.startMinute);
            Log.d(ScheduleEditingFragment.TAG, "mEndTimePickerHour = " + fragment.endHour);
            Log.d(ScheduleEditingFragment.TAG, "mEndTimePickerMinute = " + fragment.endMinute);

            // Single-digit hours are padded with a leading zero: hour 7 shows as 07 and hour 13
            // stays 13.
            if (fragment.startHour < 10)
            {
                fragment.startTimeHourText.setText("0" + String.valueOf(fragment.startHour));
            }
            else
            {
                fragment.startTimeHourText.setText(String.valueOf(fragment.startHour));
            }

            // Minute index 0 gives 0, which is shown as 00; index 1 gives 30, which is shown
            // unchanged.
            if (fragment.startMinute < 10)
            {
                fragment.startTimeMinuteText.setText("0" + String.valueOf(fragment.startMinute));
            }
            else
            {
                fragment.startTimeMinuteText.setText(String.valueOf(fragment.startMinute));
            }

            // Runs after the start fields and labels are updated, so the check compares the new
            // start time with the stored end time.
            fragment.checkTimeRange();

            break;
        case 1:
            fragment.endHour = fragment.hourPicker.getValue();
            // Uses the same half-hour scaling as the start time, so index 1 stores 30.
            fragment.endMinute = fragment.minutePicker.getValue() * 30;

            Log.d(ScheduleEditingFragment.TAG, "case 1");
            Log.d(ScheduleEditingFragment.TAG, "mStartTimePickerHour = " + fragment.startHour);
            Log.d(ScheduleEditingFragment.TAG, "mStartTimePickerMinute = " + fragment.startMinute);
            Log.d(ScheduleEditingFragment.TAG, "mEndTimePickerHour = " + fragment.endHour);
            Log.d(ScheduleEditingFragment.TAG, "mEndTimePickerMinute = " + fragment.endMinute);

            if (fragment.endHour < 10)
            {
                fragment.endTimeHourText.setText("0" + String.valueOf(fragment.endHour));
            }
            else
            {
                fragment.endTimeHourText.setText(String.valueOf(fragment.endHour));
            }

            if (fragment.endMinute < 10)
            {
                fragment.endTimeMinuteText.setText("0" + String.valueOf(fragment.endMinute));
            }
            else
            {
                fragment.endTimeMinuteText.setText(String.valueOf(fragment.endMinute));
            }

            // Rechecks the range using the new end time and the start time stored earlier.
            fragment.checkTimeRange();

            break;
        }
    }
}
