/*
 * Holds the views of one add-device row, each looked up once by id in the inflated row, plus the
 * row position set by AddDeviceAdapter.getView. SetWiFiApplyListTask reads approveCheckBox through
 * the fragment's pendingDevices list to decide each device's approve action.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;

public class AddDeviceItemHolder {


    LinearLayout itemLayout;
    TextView modelText;
    TextView macText;
    ImageView iconImage;
    ImageView iconBgImage;
    CheckBox approveCheckBox;
    int position;
    final AddDeviceFragment fragment;

    public AddDeviceItemHolder(AddDeviceFragment fragment, View view) {
        this.fragment = fragment;
        itemLayout = (LinearLayout) view.findViewById(R.id.add_device_item_layout);
        modelText = (TextView) view.findViewById(R.id.add_device_item_model);
        macText = (TextView) view.findViewById(R.id.add_device_item_mac);
        iconImage = (ImageView) view.findViewById(R.id.add_device_item_image);
        iconBgImage = (ImageView) view.findViewById(R.id.add_device_item_image_bg);
        approveCheckBox = (CheckBox) view.findViewById(R.id.add_device_item_checkbox);
    }
}
