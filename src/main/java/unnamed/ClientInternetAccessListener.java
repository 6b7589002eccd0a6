/*
 * Maps the chosen internet access radio button to an access string on the device profile, sets the
 * fragment's blocking and always flags to match, and highlights only the chosen label. The device
 * is then updated by a background task picked below.
 */
package unnamed;

import android.widget.RadioGroup;

import com.telvetor.multy.oneconnect.R;

/**
 * 網際網路存取設定監聽
 */
class ClientInternetAccessListener implements RadioGroup.OnCheckedChangeListener {

    final ClientDeviceInfo fragment;

    ClientInternetAccessListener(ClientDeviceInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Always sets always true and blocking false, Blocking sets the reverse, and Non-Blocking
        // clears both; each case colours exactly one of the three labels as selected.
        switch (checkedId) {
            case R.id.client_info_internet_always:
                fragment.deviceProfile.setInternetAccess("Always");
                fragment.blocking = false;
                fragment.always = true;
                fragment.alwaysButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_selected));
                fragment.blockButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_unselected));
                fragment.ruleButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_unselected));
                break;
            case R.id.client_info_internet_block:
                fragment.deviceProfile.setInternetAccess("Blocking");
                fragment.blocking = true;
                fragment.always = false;
                fragment.alwaysButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_unselected));
                fragment.blockButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_selected));
                fragment.ruleButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_unselected));
                break;
            case R.id.client_info_internet_rule:
                fragment.deviceProfile.setInternetAccess("Non-Blocking");
                fragment.blocking = false;
                fragment.always = false;
                fragment.alwaysButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_unselected));
                fragment.blockButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_unselected));
                fragment.ruleButton.setTextColor(fragment.activity.getResources().getColor(R.color.radio_selected));
                break;
            // An unknown id changes no profile value, flag or label, yet the changed check below
            // still runs and can send the profile as it already stands.
            default:
                break;
        }

        // The device is updated only when changed is set; otherwise the choice stays in
        // deviceProfile. hasDeviceCtrl603 chooses the New task over the older one.
        if (fragment.changed) {

            if (AppGlobals.hasDeviceCtrl603()) {
                SetDeviceInternetAccessNewTask internetAccessNewTask = new SetDeviceInternetAccessNewTask(fragment);
                internetAccessNewTask.execute();
            } else {
                SetDeviceInternetAccessTask internetAccessTask = new SetDeviceInternetAccessTask(fragment);
                internetAccessTask.execute();
            }
        }
    }
}
