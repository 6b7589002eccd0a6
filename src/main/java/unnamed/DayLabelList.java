package unnamed;

import java.util.ArrayList;

/**
 * Day label list used by ScheduleCreatingFragment, the twin of WeekdayList. It starts empty:
 * the fragment creates it as a field, before it is attached, when getResources() cannot be read
 * yet. updateRepeatText clears and fills it on each call before reading it.
 */
class DayLabelList extends ArrayList
{

  final ScheduleCreatingFragment fragment;

  DayLabelList(ScheduleCreatingFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
}
