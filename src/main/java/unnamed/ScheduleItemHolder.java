package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

/**
 * Holds the child views of one schedule row, looked up once so getView can fill them directly.
 */
public class ScheduleItemHolder {
    final ScheduleListAdapter adapter;        //!< Schedule List Adapter
    public LinearLayout       contentLayout;  //!< Content Layout of a Schedule Item
    public ImageView          enableIcon;     //!< Icon on Enabling the Schedule
    public TextView           nameText;       //!< TextView of Name of Schedule Item
    public TextView           startTimeText;  //!< TextView of Start Time of Schedule Item
    public TextView           endTimeText;    //!< TextView of End Time of Schedule Item
    public TextView           repeatText;     //!< TextView of Repeat Date of Schedule Item

    //! Constructor
    public ScheduleItemHolder(ScheduleListAdapter adapter, View view) {
        this.adapter = adapter;
        // Each field is null if the inflated layout lacks that id. The casts throw if a view has a
        // different type.
        contentLayout = (LinearLayout) view.findViewById(R.id.schedule_list_item_content_linearlayout);
        enableIcon = (ImageView) view.findViewById(R.id.schedule_list_item_enable);
        nameText = (TextView) view.findViewById(R.id.schedule_list_item_name);
        startTimeText = (TextView) view.findViewById(R.id.schedule_list_item_start_time);
        endTimeText = (TextView) view.findViewById(R.id.schedule_list_item_end_time);
        repeatText = (TextView) view.findViewById(R.id.schedule_list_item_repeat);
    }
}
