/*
 * Fills a list of parental-control schedules. Each row shows an on/off icon, the profile name, the
 * start and stop times and the repeat days. getView inflates a fresh row on every call, wraps its
 * views in a ScheduleItemHolder and appends that holder to holders. It tags the row and its child
 * views with the row position. Repeat days arrive as comma-separated text: formatRepeatDays
 * prefixes it with a localized label, and English day abbreviations are then replaced by localized
 * strings.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

public class ScheduleListAdapter extends BaseAdapter{
    private static final String   TAG = ScheduleListAdapter.class.getSimpleName();
    final private  Context context;                                                               //!< Context
    final private  ArrayList profiles;                                                            //!< Schedule List
    private        View itemView;                                                                 //!< View of Adapter Item
    /**
     * Grows by one holder for each getView call and is never cleared, so its index follows call
     * order. getHolder(i) returns the i-th holder created, which matches list position i only
     * while each row has been built exactly once, in order.
     */
    private        ArrayList     holders;                                                         //!< Item Holder List
    private ScheduleItemHolder currentHolder;                                                     //!< Schedule Item Holder

    public ScheduleListAdapter(Context context, ArrayList profiles) {
        this.context = context;
        this.profiles = profiles;
        this.holders = new ArrayList();
    }

    //! Format Repeat Days
    private String formatRepeatDays(String s) {
        String[] tempArray = s.split(",");
        // For example, "Mon,Wed" becomes "Mon, Wed", and the method then returns the
        // schedule_repeat_on string, a space, and "Mon, Wed".
        String repeatDays = s.replace(",", ", ");
        final String repeatOn = context.getResources().getString(R.string.schedule_repeat_on) + " " + repeatDays;

        return "" + repeatOn;
    }

    public ScheduleItemHolder getHolder(int position) {
        return (ScheduleItemHolder) holders.get(position);
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int position) {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires every element of profiles to be a ParentalControlProfile; any other
        // element throws ClassCastException here.
        final ParentalControlProfile scheduleItem = (ParentalControlProfile)profiles.get(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a new row. Inflating with a null parent
        // means the root's layout_ attributes are not resolved against a parent.
        itemView = mInflater.inflate(R.layout.adapter_schedule_list_item, null);

        currentHolder = new ScheduleItemHolder(this, itemView);
        holders.add(currentHolder);
        itemView.setTag(position);

        //! Schedule item
        //! Schedule Enable
        if (scheduleItem.getStatus().equals("1")){
            currentHolder.enableIcon.setImageResource(R.drawable.icon_schedule_on);
        }else{
            currentHolder.enableIcon.setImageResource(R.drawable.icon_schedule_off);
        }
        currentHolder.enableIcon.setTag(position);

        currentHolder.contentLayout.setTag(position);

        //! Schedule Name
        currentHolder.nameText.setText(scheduleItem.getProfileName());
        currentHolder.nameText.setTag(position);

        //! Start Time
        StringBuilder stringBuilder;

        // Hour and minute are appended as returned, with no zero padding. For example, if the
        // getters return 8 and 5, the text is "8:5".
        stringBuilder = new StringBuilder();
        stringBuilder.append(scheduleItem.getSchedulingTimeStartHour());
        stringBuilder.append(":");
        stringBuilder.append(scheduleItem.getSchedulingTimeStartMin());

        currentHolder.startTimeText.setText(stringBuilder.toString());
        currentHolder.startTimeText.setTag(position);

        //! End Time
        stringBuilder = new StringBuilder();
        stringBuilder.append(scheduleItem.getSchedulingTimeStopHour());
        stringBuilder.append(":");
        stringBuilder.append(scheduleItem.getSchedulingTimeStopMin());

        currentHolder.endTimeText.setText(stringBuilder.toString());
        currentHolder.endTimeText.setTag(position);

        //! Schedule Repeat Date
        String modString;
        modString = formatRepeatDays(scheduleItem.getSchedulingDays());

        //Strings for localization
        if(modString.contains("Sun")) {
            modString = modString.replace("Sun", context.getResources().getString(R.string.schedule_sun_low));
        }

        if(modString.contains("Mon")) {
            modString = modString.replace("Mon", context.getResources().getString(R.string.schedule_mon_low));
        }

        if(modString.contains("Tue")) {
            modString = modString.replace("Tue", context.getResources().getString(R.string.schedule_tue_low));
        }

        if(modString.contains("Wed")) {
            modString = modString.replace("Wed", context.getResources().getString(R.string.schedule_wed_low));
        }

        if(modString.contains("Thu")) {
            modString = modString.replace("Thu", context.getResources().getString(R.string.schedule_thu_low));
        }

        if(modString.contains("Fri")) {
            modString = modString.replace("Fri", context.getResources().getString(R.string.schedule_fri_low));
        }

        if(modString.contains("Sat")) {
            modString = modString.replace("Sat", context.getResources().getString(R.string.schedule_sat_low));
        }

        currentHolder.repeatText.setText(modString);
        currentHolder.repeatText.setTag(position);

        return itemView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to BaseAdapter and adds no behaviour of its own.
        super.notifyDataSetChanged();
    }
}
