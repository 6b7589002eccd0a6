/*
 * Lists discovered devices as rows. Each row shows an icon chosen from the device's host type, its
 * name, its MAC in parentheses and an approval checkbox taken from its auto-config approve flag.
 * The constructor fills iconIds to line up with devices, so index i of both refers to the same
 * device. getView builds a new AddDeviceItemHolder for each row and stores it in two places: the
 * fragment's deviceSource field and the fragment's pendingDevices list at the row's position.
 * pendingDevices is how the checkbox states later reach SetWiFiApplyListTask.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

/**
 * The adapter keeps the caller's list by reference, so GetWiFiApplyListTask's foundDevices and
 * this adapter share one list object.
 */
public class AddDeviceAdapter extends BaseAdapter {

    final AddDeviceFragment fragment;
    private Context context;
    /**
     * The constructor replaces this empty list with its argument. Every entry must be an
     * EndDeviceProfile, because every read casts it.
     */
    private ArrayList devices = new ArrayList<>();
    /**
     * Drawable ids in the same order as devices, filled once in the constructor. devices must not
     * grow after construction, since getView reads this list at the same position.
     */
    private ArrayList iconIds = new ArrayList<>();
    /**
     * Gets one entry per device, and every entry is the start drawable.
     */
    private ArrayList statusIcons = new ArrayList<>();

    public AddDeviceAdapter(AddDeviceFragment fragment, Context context, ArrayList devices) {
        this.fragment = fragment;
        this.context = context;
        this.devices = devices;

        iconIds.clear();
        // Pick an icon for each device by its host type
        for (int i=0; i < this.devices.size(); i++) {
            // Any host type not listed, for example 0 or 11, falls to the default and gets the
            // same home_device_ap drawable as type 3.
            switch (((EndDeviceProfile) this.devices.get(i)).getHostType()) {
                case 1:
                    iconIds.add(R.drawable.home_device_pc);
                    break;
                case 2:
                    iconIds.add(R.drawable.home_device_nb);
                    break;
                case 7:
                    iconIds.add(R.drawable.home_device_smartphone);
                    break;
                case 9:
                    iconIds.add(R.drawable.home_device_pad);
                    break;
                case 3:
                    iconIds.add(R.drawable.home_device_ap);
                    break;
                case 4:
                    iconIds.add(R.drawable.home_device_nas);
                    break;
                case 8:
                    iconIds.add(R.drawable.home_device_others);
                    break;
                case 6:
                    iconIds.add(R.drawable.home_device_repeater);
                    break;
                case 5:
                    iconIds.add(R.drawable.home_device_pla);
                    break;
                case 10:
                    iconIds.add(R.drawable.home_device_router);
                    break;
                default:
                    iconIds.add(R.drawable.home_device_ap);
                    break;
            }
            statusIcons.add(R.drawable.start);
        }
    }

    @Override
    public int getCount() {
        // The row count comes straight from the shared list.
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only meaningful for the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh row and creates a fresh holder,
        // which takes the pendingDevices entry for its position.
        View deviceItem = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_add_device_item, null);

        // Replaces the fragment's single deviceSource reference on every call, so after a render
        // pass it points at the row built last.
        fragment.deviceSource = new AddDeviceItemHolder(fragment, deviceItem);

        // The position is stored on the layout, the checkbox and the root view, so handlers can
        // map any of these views back to its device index.
        fragment.deviceSource.itemLayout.setTag(position);
        fragment.deviceSource.iconImage.setImageResource((Integer) iconIds.get(position));
        fragment.deviceSource.modelText.setText(((EndDeviceProfile) devices.get(position)).getName());
        fragment.deviceSource.macText.setText("(" + ((EndDeviceProfile) devices.get(position)).getMAC() + ")");

        // Only 0 leaves the box unchecked; any other approve value, not only 1, checks it.
        if (((EndDeviceProfile) devices.get(position)).getWiFiAutoConfigApprove() == 0) {
            fragment.deviceSource.approveCheckBox.setChecked(false);
        }
        else {
            fragment.deviceSource.approveCheckBox.setChecked(true);
        }

        fragment.deviceSource.approveCheckBox.setTag(position);
        fragment.deviceSource.position = position;

        deviceItem.setTag(position);

        // pendingDevices holds one holder per position. SetWiFiApplyListTask reads it by the
        // same index as foundDevices.
        if (position < fragment.pendingDevices.size()) {
            // For example, right after GetWiFiApplyListTask clears pendingDevices, rows 0, 1 and 2
            // append at indexes 0, 1 and 2. A later re-render of row 1 replaces index 1, so the
            // holder read later is the one on screen.
            fragment.pendingDevices.set(position, fragment.deviceSource);
        } else {
            fragment.pendingDevices.add(fragment.deviceSource);
        }
        return deviceItem;
    }
}
