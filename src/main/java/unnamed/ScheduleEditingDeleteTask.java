/*
 * Removes a schedule rule from the device. onPreExecute locks the form and the window just as the
 * save task does, but it copies the rule's values from the stored parentalProfile instead of from
 * the form fields, so unsaved edits never reach the device. doInBackground builds one profile from
 * those values, passes it to removeRules, calls sendBuffer2 and then sleeps for three seconds.
 * onPostExecute unlocks the form, clears AppGlobals.scanning and notifies the fragment's callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

class ScheduleEditingDeleteTask extends AsyncTask<String, Integer, Boolean>
{
    final ScheduleEditingFragment activity;
    ArrayList profiles = new ArrayList();
    ParentalControlProfile profile = new ParentalControlProfile();
    String startHour;
    String startMin;
    String stopHour;
    String stopMin;
    String days;
    String profileName;
    String status;
    String attr;

    ScheduleEditingDeleteTask(ScheduleEditingFragment activity)
    {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        Log.d(ScheduleEditingFragment.TAG, "[DeleteScheduleTask]doInBackground()");
        boolean result = false;

        // Without phoneMainState no rule is removed and the result stays false. onPostExecute
        // still unlocks the form and fires the callback either way.
        if(activity.phoneMainState != null)
        {
            profile.setProfileName(profileName);
            profile.setSchedulingTimeStartHour(startHour);
            profile.setSchedulingTimeStartMin(startMin);
            profile.setSchedulingTimeStopHour(stopHour);
            profile.setSchedulingTimeStopMin(stopMin);
            profile.setSchedulingDays(days);
            profile.setMAC(activity.deviceProfile.getMAC());
            profile.setStatus(status);
            profile.setID(activity.parentalProfile.getID());
            profile.setAttr(attr);
            profiles.add(profile);
            activity.phoneMainState.getProfileApi().removeRules(profiles);
            activity.phoneMainState.sendBuffer2();

            try
            {
                // Keeps the background thread, and with it the locked window, busy for 3000 ms
                // after sending. An interrupt only prints the stack trace, and the result is still
                // true.
                Thread.sleep(3*1000);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            result = true;
        }

        return result;
    }


    @Override
    protected void onPreExecute()
    {
        Log.d(ScheduleEditingFragment.TAG, "[DeleteScheduleTask]onPreExecute()");
        super.onPreExecute();

        activity.invisibleEditText.setEnabled(true);
        activity.invisibleEditText.requestFocus();
        activity.invisibleEditText.setEnabled(false);
        activity.inputMethodManager.hideSoftInputFromWindow(activity.toolbar.getApplicationWindowToken(), 0);

        AppGlobals.scanning = true;

        if(activity.saveMenuItem != null)
        {
            activity.saveMenuItem.setEnabled(false);
            activity.saveMenuItem.setIcon(R.drawable.icon_done_disable);
        }
        activity.nameEditor.setEnabled(false);
        activity.deleteButton.setEnabled(false);
        // Unlike the save task, this also disables enableSwitch; onPostExecute enables it again.
        activity.enableSwitch.setEnabled(false);
        activity.startTimeLayout.setEnabled(false);
        activity.endTimeLayout.setEnabled(false);
        activity.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingProgressBar.setVisibility(View.VISIBLE);

        // Read from the stored profile, not from the form, so the removal names the rule exactly
        // as it was last loaded.
        profileName = activity.parentalProfile.getProfileName();
        startHour = activity.parentalProfile.getSchedulingTimeStartHour();
        startMin = activity.parentalProfile.getSchedulingTimeStartMin();
        stopHour = activity.parentalProfile.getSchedulingTimeStopHour();
        stopMin = activity.parentalProfile.getSchedulingTimeStopMin();
        days = activity.parentalProfile.getSchedulingDays();
        status = activity.parentalProfile.getStatus();
        attr = AppGlobals.isAdvancedMode() ? "Black" : "White";
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        Log.d(ScheduleEditingFragment.TAG, "[DeleteScheduleTask]onPostExecute()");
        super.onPostExecute(result);

        activity.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingProgressBar.setVisibility(View.GONE);
        activity.nameEditor.setEnabled(true);
        activity.deleteButton.setEnabled(true);
        activity.enableSwitch.setEnabled(true);

        AppGlobals.scanning = false;

        if(activity.saveMenuItem != null)
        {
            activity.saveMenuItem.setEnabled(true);
            activity.saveMenuItem.setIcon(R.drawable.icon_done);
        }

        activity.startTimeLayout.setEnabled(true);
        activity.endTimeLayout.setEnabled(true);

        // Called whatever the result was, after every control has been enabled again.
        activity.callback.onDeviceListChanged(activity.deviceProfile, activity.devicePosition , activity.deviceList);
    }
}
