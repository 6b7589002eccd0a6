package unnamed;

import android.view.View;

/*** Passes the device data to the callback when no scan is running**/
class ShowDialogClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    ShowDialogClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Clicks during a scan are ignored entirely, including the immersive mode reset.
        if (!AppGlobals.scanning)
        {
            AppGlobals.applyImmersiveMode();

            fragment.callback.onDeviceListChanged(fragment.deviceProfile,fragment.devicePosition,fragment.deviceList);
        }
    }
}
