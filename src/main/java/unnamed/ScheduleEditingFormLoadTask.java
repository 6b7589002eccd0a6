/*
 * Fills the schedule form from the fragment's parentalProfile. doInBackground copies the profile's
 * fields into the fragment's string fields, parses the stop hour and stop minute into integers and
 * calls updateRepeatText. onPostExecute then writes those strings into the name, switch, time and
 * repeat views and marks each of the seven day buttons selected or unselected. It also rebuilds
 * the repeat text from the labels of the selected days. onPreExecute resets selectedDayCount,
 * which onPostExecute raises once for each day it finds. AppGlobals.scanning stays true from
 * onPreExecute until the end of onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

class ScheduleEditingFormLoadTask extends AsyncTask<String, Integer, Boolean>
{
    final ScheduleEditingFragment activity;

    ScheduleEditingFormLoadTask(ScheduleEditingFragment activity)
    {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
        Log.d(ScheduleEditingFragment.TAG, "[GetScheduleTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        // Reset so that the count covers only the days matched in this load.
        activity.selectedDayCount = 0;
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        Log.d(ScheduleEditingFragment.TAG, "[GetScheduleTask]doInBackground()");
        boolean result = false;

        // The fragment fields are filled by position, not by their names: startHourValue gets the
        // profile name, startMinuteValue the start hour, endHourValue the start minute,
        // endMinuteValue the stop hour, and repeatValue the stop minute. scheduleNameValue gets
        // the day list, scheduleTypeValue the status and scheduleStateValue the MAC; the log lines
        // and onPostExecute read the fields with this same mapping.
        activity.startHourValue = activity.parentalProfile.getProfileName();
        activity.startMinuteValue = activity.parentalProfile.getSchedulingTimeStartHour();
        activity.endHourValue = activity.parentalProfile.getSchedulingTimeStartMin();
        activity.endMinuteValue = activity.parentalProfile.getSchedulingTimeStopHour();
        activity.repeatValue = activity.parentalProfile.getSchedulingTimeStopMin();
        activity.scheduleNameValue = activity.parentalProfile.getSchedulingDays();
        activity.scheduleTypeValue = activity.parentalProfile.getStatus();
        activity.scheduleStateValue = activity.parentalProfile.getMAC();

        Log.d(ScheduleEditingFragment.TAG, "initScheduleName:" + activity.startHourValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleStartTimeHour:" + activity.startMinuteValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleStartTimeMinute:" + activity.endHourValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleEndTimeHour:" + activity.endMinuteValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleEndTimeMinute:" + activity.repeatValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleRepeat:" + activity.scheduleNameValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleEnable:" + activity.scheduleTypeValue);
        Log.d(ScheduleEditingFragment.TAG, "initScheduleMac:" + activity.scheduleStateValue);

        // Parses the stop hour and stop minute. A null or non-numeric string makes
        // Integer.parseInt throw NumberFormatException on this background thread.
        activity.endHour = Integer.parseInt(activity.endMinuteValue);
        activity.endMinute = Integer.parseInt(activity.repeatValue);
        Log.d(ScheduleEditingFragment.TAG, "mEndTimePickerHour:" + activity.endHour);
        Log.d(ScheduleEditingFragment.TAG, "mEndTimePickerMinute:" + activity.endMinute);

        // Called before onPostExecute fills the day buttons and the repeat text.
        activity.updateRepeatText();

        result = true;
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        Log.d(ScheduleEditingFragment.TAG, "[GetScheduleTask]onPostExecute()");
        super.onPostExecute(result);

        // A new list and a new builder are made on every load, so days from an earlier load are
        // not carried over.
        activity.dayList = new ArrayList<String>();
        activity.dayList.clear();
        activity.repeatBuilder = new StringBuilder();
        // Per the mapping above, startHourValue holds the profile name.
        activity.nameEditor.setText(activity.startHourValue);

        // Toggle Button
        if (activity.scheduleTypeValue.equalsIgnoreCase("1"))
        {
            // Status "1" shows the switch on and checked. Any other value shows it off, which
            // matches the "1" or "0" that the save task writes.
            activity.enableSwitch.setBackgroundResource(R.drawable.switch_on);
            activity.enableSwitch.setChecked(true);
        } else
        {
            activity.enableSwitch.setBackgroundResource(R.drawable.switch_off);
            activity.enableSwitch.setChecked(false);
        }

        // Time Hour
        activity.startTimeHourText.setText(activity.startMinuteValue);
        // Time Minute
        activity.startTimeMinuteText.setText(activity.endHourValue);

        // Time Hour
        activity.endTimeHourText.setText(activity.endMinuteValue);
        // Time Minute
        activity.endTimeMinuteText.setText(activity.repeatValue);

        //repeat
        activity.repeatText.setText(activity.scheduleNameValue);

        // Sun
        if(activity.scheduleNameValue.contains("Sun"))
        {
            // Each day is chosen by a case-sensitive contains test on the stored day string,
            // looking for the English three-letter names the save task writes. The selected and
            // unselected tests are exact opposites, so only one of them runs. Each adds one entry
            // at the day's index, which keeps dayList at seven slots with Sunday first and "" in
            // each unselected slot.
            activity.sunSelection.setBackgroundResource(R.drawable.circle_selected);
            // The tag records the button's state, 1 for selected and 0 for unselected, and is set
            // the same way for every day below.
            activity.sunSelection.setTag(1);
            activity.dayList.add(0,activity.sunLabel);
            activity.selectedDayCount++;
            activity.sunSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Sun")))
        {
            activity.sunSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.sunSelection.setTag(0);
            activity.dayList.add(0,"");
            activity.sunSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Mon
        if(activity.scheduleNameValue.contains("Mon"))
        {
            activity.monSelection.setBackgroundResource(R.drawable.circle_selected);
            activity.monSelection.setTag(1);
            activity.dayList.add(1,activity.monLabel);
            activity.selectedDayCount++;
            activity.monSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Mon")))
        {
            activity.monSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.monSelection.setTag(0);
            activity.dayList.add(1,"");
            activity.monSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Tue
        if(activity.scheduleNameValue.contains("Tue"))
        {
            activity.tueSelection.setBackgroundResource(R.drawable.circle_selected);
            activity.tueSelection.setTag(1);
            activity.dayList.add(2,activity.tueLabel);
            activity.selectedDayCount++;
            activity.tueSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Tue")))
        {
            activity.tueSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.tueSelection.setTag(0);
            activity.dayList.add(2,"");
            activity.tueSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Wed
        if(activity.scheduleNameValue.contains("Wed"))
        {
            activity.wedSelection.setBackgroundResource(R.drawable.circle_selected);
            activity.wedSelection.setTag(1);
            activity.dayList.add(3,activity.wedLabel);
            activity.selectedDayCount++;
            activity.wedSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Wed")))
        {
            activity.wedSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.wedSelection.setTag(0);
            activity.dayList.add(3,"");
            activity.wedSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Thu
        if(activity.scheduleNameValue.contains("Thu"))
        {
            activity.thuSelection.setBackgroundResource(R.drawable.circle_selected);
            activity.thuSelection.setTag(1);
            activity.dayList.add(4,activity.thuLabel);
            activity.selectedDayCount++;
            activity.thuSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Thu")))
        {
            activity.thuSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.thuSelection.setTag(0);
            activity.dayList.add(4,"");
            activity.thuSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Fri
        if(activity.scheduleNameValue.contains("Fri"))
        {
            activity.friSelection.setBackgroundResource(R.drawable.circle_selected);
            activity.friSelection.setTag(1);
            activity.dayList.add(5,activity.friLabel);
            activity.selectedDayCount++;
            activity.friSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Fri")))
        {
            activity.friSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.friSelection.setTag(0);
            activity.dayList.add(5,"");
            activity.friSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Sat
        if(activity.scheduleNameValue.contains("Sat"))
        {
            activity.satSelection.setBackgroundResource(R.drawable.circle_selected);
            activity.satSelection.setTag(1);
            activity.dayList.add(6,activity.satLabel);

            activity.selectedDayCount++;
            activity.satSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text_selected));
        }
        if(!(activity.scheduleNameValue.contains("Sat")))
        {
            activity.satSelection.setBackgroundResource(R.drawable.circle_unselected);
            activity.satSelection.setTag(0);
            activity.dayList.add(6,"");
            activity.satSelectionText.setTextColor(activity.activity.getResources().getColor(R.color.schedule_text));
        }

        // Joins the non-empty slots with commas. For example, stored days "Mon,Wed" leave monLabel
        // in slot 1 and wedLabel in slot 3, so the builder becomes monLabel + "," + wedLabel +
        // ",", and the trailing comma is then dropped.
        for (int i = 0; i < activity.dayList.size(); i++)
        {
            if (activity.dayList.get(i).length() > 0)
                activity.repeatBuilder.append(activity.dayList.get(i)).append(",");
        }
        // If no day is selected, the builder stays empty and repeatText keeps the raw stored day
        // string set earlier.
        if (activity.repeatBuilder.length() > 0)
        {
            String tempRepeat = activity.repeatBuilder.substring(0,
                    activity.repeatBuilder.length() - 1);

            activity.repeatText.setText(tempRepeat);
        }

        // Puts the name field back into its unfocused look, with the hint hidden and the
        // unselected colours and background.
        activity.nameHint.setVisibility(View.GONE);
        activity.nameTitle.setTextColor(activity.activity.getResources().getColor(R.color.label_unselected));
        activity.nameHint.setTextColor(activity.activity.getResources().getColor(R.color.label_unselected));
        activity.nameEditor.setTextColor(activity.activity.getResources().getColor(R.color.edit_unselected));
        activity.nameEditor.setBackgroundResource((R.drawable.shadow_normal));

        // Cleared only after every view has been filled.
        AppGlobals.scanning = false;
    }
}
