/*
 * Switches the device info toolbar between view and edit mode for the device name, using the edit
 * item's title as the mode flag, and sends a Reboot item to the fragment's confirmation dialog. In
 * edit mode, the name label is replaced by an editable field filled with the current name.
 * Choosing Done restores view mode and starts L2DeviceNameSaveTask to send the new name.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class DeviceInfoMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final L2DeviceInfoFragment fragment;

    DeviceInfoMenuItemListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Menu clicks are ignored while AppGlobals.scanning is set, which the background tasks set
        // for their whole run.
        if (!AppGlobals.scanning) {
            if ("Edit".equals(item.getTitle())) {
                fragment.toolbar.setNavigationIcon(R.drawable.icon_close);
                fragment.editMenuItem.setIcon(R.drawable.icon_done);
                fragment.editMenuItem.setTitle("Done");
                // The other menu item stays disabled while editing, until Done or a cancel turns
                // it back on.
                fragment.firstMenuItem.setEnabled(false);
                fragment.deviceNameText.setVisibility(View.GONE);
                fragment.nameEditText.setText(fragment.deviceNameText.getText().toString());
                fragment.nameEditText.setVisibility(View.VISIBLE);
                fragment.nameHintText.setVisibility(View.VISIBLE);
                fragment.nameErrorText.setVisibility(View.VISIBLE);
                fragment.nameEditText.requestFocus();
            } else if ("Done".equals(item.getTitle())) {
                fragment.toolbar.setNavigationIcon(R.drawable.icon_back);
                fragment.editMenuItem.setIcon(R.drawable.icon_edit);
                fragment.editMenuItem.setTitle("Edit");
                fragment.firstMenuItem.setEnabled(true);
                fragment.deviceNameText.setVisibility(View.VISIBLE);
                fragment.nameEditText.setVisibility(View.GONE);
                fragment.nameHintText.setVisibility(View.GONE);
                fragment.nameErrorText.setVisibility(View.GONE);
                // The save starts only after the view-mode UI is restored; the task then disables
                // the edit item until it finishes.
                new L2DeviceNameSaveTask(fragment).execute();
            } else if (item.getTitle().equals("Reboot")) {
                fragment.showRebootConfirmDialog();
            }
        }
        // Returns false in every branch, so the click is never marked as consumed.
        return false;
    }
}
