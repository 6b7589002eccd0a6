/*
 * Puts every drawer entry back to its unselected look and then hides the soft keyboard. Each of
 * the six entries (my home, guest wifi, diagnostic, add device, add extender, log) gets the same
 * three steps: set its icon drawable, paint its label in the unselected text color and remove its
 * row background. Each view is fetched from the activity through a static accessor on every call.
 */
package unnamed;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class TabHighlightResetRunnable implements Runnable {
    final PhoneMainActivity activity;

    public TabHighlightResetRunnable(PhoneMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneMainActivity.getMyHomeIcon(activity).setBackgroundResource(R.drawable.drawer_icon_01);
        PhoneMainActivity.getMyHomeText(activity).setTextColor(activity.getResources().getColor(R.color.drawer_text_unselected));
        // Resource id 0 removes the background rather than naming a drawable.
        PhoneMainActivity.getMyHomeLayout(activity).setBackgroundResource(0);
        PhoneMainActivity.getGuestWifiIcon(activity).setBackgroundResource(R.drawable.drawer_icon_02);
        PhoneMainActivity.getGuestWifiText(activity).setTextColor(activity.getResources().getColor(R.color.drawer_text_unselected));
        PhoneMainActivity.getGuestWifiLayout(activity).setBackgroundResource(0);
        PhoneMainActivity.getDiagnosticIcon(activity).setBackgroundResource(R.drawable.drawer_icon_04);
        PhoneMainActivity.getDiagnosticText(activity).setTextColor(activity.getResources().getColor(R.color.drawer_text_unselected));
        PhoneMainActivity.getDiagnosticLayout(activity).setBackgroundResource(0);
        PhoneMainActivity.getAddDeviceIcon(activity).setBackgroundResource(R.drawable.drawer_icon_09);
        PhoneMainActivity.getAddDeviceText(activity).setTextColor(activity.getResources().getColor(R.color.drawer_text_unselected));
        PhoneMainActivity.getAddDeviceLayout(activity).setBackgroundResource(0);
        // Add extender uses the same icon drawable as add device.
        PhoneMainActivity.getAddExtenderIcon(activity).setBackgroundResource(R.drawable.drawer_icon_09);
        PhoneMainActivity.getAddExtenderText(activity).setTextColor(activity.getResources().getColor(R.color.drawer_text_unselected));
        PhoneMainActivity.getAddExtenderLayout(activity).setBackgroundResource(0);
        // The log entry's icon is set to the device_basictab_selected drawable even in this reset.
        PhoneMainActivity.getLogIcon(activity).setBackgroundResource(R.drawable.device_basictab_selected);
        PhoneMainActivity.getLogText(activity).setTextColor(activity.getResources().getColor(R.color.drawer_text_unselected));
        PhoneMainActivity.getLogLayout(activity).setBackgroundResource(0);
        // The toolbar's window token lets the input method manager hide a keyboard opened from any
        // view in that window; flag 0 asks for no special hide behavior.
        PhoneMainActivity.getInputMethodManager(activity).hideSoftInputFromWindow(PhoneMainActivity.toolbar.getApplicationWindowToken(), 0);
    }
}
