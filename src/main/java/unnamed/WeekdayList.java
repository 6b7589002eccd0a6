/*
 * Seeds a list with the seven weekday labels from the app resources, Sunday first, for use as the
 * editing fragment's dayList. The fragment must already be attached, because its resources are
 * read in the constructor.
 */
package unnamed;

import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

class WeekdayList extends ArrayList
{
  
  final ScheduleEditingFragment fragment;
  
  WeekdayList(ScheduleEditingFragment fragment)
  {
    super();
    this.fragment = fragment;
    // The Sunday-to-Saturday order matches indexes 0 to 6 in updateRepeatText, although that
    // method clears the list before refilling it.
    add(fragment.getResources().getString(R.string.schedule_sun_low));
    add(fragment.getResources().getString(R.string.schedule_mon_low)); 
    add(fragment.getResources().getString(R.string.schedule_tue_low)); 
    add(fragment.getResources().getString(R.string.schedule_wed_low)); 
    add(fragment.getResources().getString(R.string.schedule_thu_low)); 
    add(fragment.getResources().getString(R.string.schedule_fri_low)); 
    add(fragment.getResources().getString(R.string.schedule_sat_low));
  }
}
