/*
 * Handles a click that either cancels name editing or leaves the device info screen for the home
 * network page. Nothing happens while AppGlobals.scanning is set.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class EditDeviceNameClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    EditDeviceNameClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppGlobals.scanning) {
            // Re-enabled in both branches, since edit mode disabled it.
            fragment.firstMenuItem.setEnabled(true);

            // Focus on the name field is the test for edit mode. Cancelling sends no name, and the
            // label keeps its earlier text.
            if (fragment.nameEditText.isFocused()) {
                fragment.toolbar.setNavigationIcon(R.drawable.icon_back);
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
                fragment.editMenuItem.setIcon(R.drawable.icon_edit);
                fragment.editMenuItem.setTitle("Edit");
                fragment.editMenuItem.setEnabled(true);
                fragment.deviceNameText.setVisibility(View.VISIBLE);
                fragment.nameEditText.setVisibility(View.GONE);
                fragment.nameHintText.setVisibility(View.GONE);
                fragment.nameErrorText.setVisibility(View.GONE);
            } else {
                fragment.pageSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
            }
        }
    }
}
