/*
 * On a click of the Wi-Fi switch, sets its on or off background from the new checked state and
 * starts SetDeviceWifiTask to send that state to the device.
 */
package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

class WifiToggleClickListener implements View.OnClickListener {
    final L2DeviceInfoFragment fragment;

    WifiToggleClickListener(L2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.wifiSwitch.isChecked()) {
            fragment.wifiSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            fragment.wifiSwitch.setBackgroundResource(R.drawable.switch_off);
        }

        // The task reads the switch in its onPreExecute, so the command matches the background set
        // above.
        new SetDeviceWifiTask(fragment).execute();

    }
}
