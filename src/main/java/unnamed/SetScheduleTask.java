/*
 * Saves one parental-control schedule for the device shown by ClientDeviceInfo, then reloads the
 * list. onPreExecute locks the screen and disables the controls. saveSchedule then builds a
 * ParentalControlProfile in the background and sends it through owner.mainHelper. Finally
 * onSaveFinished shows a toast, clears the owner's lists and views and starts
 * GetDeviceScheduleListTask. The fields keep the values of the run so ScheduleToastRunnable can
 * read status.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.android.jni.model.ParentalControlProfile;
import android.view.View;
import android.view.WindowManager;

class SetScheduleTask extends AsyncTask
{
    String profileId;
    String profileName;
    String startHour;
    String startMinute;
    String stopHour;
    String stopMinute;
    String days;
    /**
     * New status sent to the device, "1" or "0"; ScheduleToastRunnable reads it after the save.
     */
    String status;
    String indexText;
    String attribute;
    /**
     * One profile per task, created in the constructor and added to historyList by saveSchedule.
     */
    ParentalControlProfile profile;
    int index;
    final ClientDeviceInfo owner;

    SetScheduleTask(ClientDeviceInfo clientdeviceinfo)
    {
        super();
        profile = new ParentalControlProfile();
        owner = clientdeviceinfo;
    }

    /**
     * With no argument it adds a default rule. With one argument, an index into owner.pendingList
     * given as text, it re-sends that rule with its status flipped. Example: new String[]{"2"} on
     * an entry whose status is "1" sends status "0" through modifyRules. A non-numeric index
     * throws NumberFormatException and an index outside pendingList throws
     * IndexOutOfBoundsException.
     */
    protected Boolean saveSchedule(String... as)
    {
        Log.d(ClientDeviceInfo.TAG, "[SetScheduleTask]doInBackground()");
        // No index given: create a default all-week schedule; otherwise toggle the status of the selected one
        if(as.length == 0)
        {
            // Default rule: id "1", 00:00 to 24:00 on all seven days, enabled.
            profileId = "1";
            profileName = "-[#%@@open@@%#]-";
            startHour = "00";
            startMinute = "00";
            stopHour = "24";
            stopMinute = "00";
            days = "Sun,Mon,Tue,Wed,Thu,Fri,Sat";
            status = "1";
            attribute = AppGlobals.isAdvancedMode() ? "Black" : "White";
        } else
        {
            indexText = as[0];
            index = Integer.parseInt(indexText);
            profileId = ((ParentalControlProfile)owner.pendingList.get(index)).getID();
            profileName = ((ParentalControlProfile)owner.pendingList.get(index)).getProfileName();
            startHour = ((ParentalControlProfile)owner.pendingList.get(index)).getSchedulingTimeStartHour();
            startMinute = ((ParentalControlProfile)owner.pendingList.get(index)).getSchedulingTimeStartMin();
            stopHour = ((ParentalControlProfile)owner.pendingList.get(index)).getSchedulingTimeStopHour();
            stopMinute = ((ParentalControlProfile)owner.pendingList.get(index)).getSchedulingTimeStopMin();
            days = ((ParentalControlProfile)owner.pendingList.get(index)).getSchedulingDays();
            // Only "1" becomes "0"; any other status becomes "1".
            if(((ParentalControlProfile)owner.pendingList.get(index)).getStatus().equals("1"))
                status = "0";
            else
                status = "1";
            attribute = AppGlobals.isAdvancedMode() ? "Black" : "White";
        }
        profile.setID(profileId);
        profile.setProfileName(profileName);
        profile.setSchedulingTimeStartHour(startHour);
        profile.setSchedulingTimeStartMin(startMinute);
        profile.setSchedulingTimeStopHour(stopHour);
        profile.setSchedulingTimeStopMin(stopMinute);
        profile.setSchedulingDays(days);
        profile.setMAC(owner.deviceProfile.getMAC());
        profile.setStatus(status);
        profile.setAttr(attribute);
        // historyList was cleared in onPreExecute, so it now holds just this profile, and that
        // list is what addRules or modifyRules sends.
        owner.historyList.add(profile);
        // Without mainHelper nothing is sent and false is returned, so onSaveFinished shows no
        // toast.
        if(owner.mainHelper != null)
        {
            if(as.length == 0)
                owner.mainHelper.getProfileApi().addRules(owner.historyList, AppGlobals.hasDeviceCtrl603());
            else
                owner.mainHelper.getProfileApi().modifyRules(owner.historyList, AppGlobals.hasDeviceCtrl603());
            owner.mainHelper.sendBuffer2();
            return Boolean.valueOf(true);
        } else
        {
            return Boolean.valueOf(false);
        }
    }

    protected void onSaveFinished(Boolean boolean1)
    {
        Log.d(ClientDeviceInfo.TAG, "[SetScheduleTask]onPostExecute()");
        super.onPostExecute(boolean1);
        // The toast is skipped when owner.always is set or the save returned false. runOnUiThread
        // runs it at once because onPostExecute is already on the UI thread.
        if(boolean1.booleanValue() && !owner.always)
            owner.getActivity().runOnUiThread(new ScheduleToastRunnable(this));
        // Both lists and the schedule views are emptied before GetDeviceScheduleListTask is
        // started to fill them again.
        owner.pendingList.clear();
        owner.historyList.clear();
        owner.scheduleListLayout.removeAllViews();
        (new GetDeviceScheduleListTask(owner)).execute(new String[0]);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return saveSchedule((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onSaveFinished((Boolean)obj);
    }

    @Override
    protected void onPreExecute()
    {
        Log.d(ClientDeviceInfo.TAG, "[SetScheduleTask]onPreExecute()");
        super.onPreExecute();
        // AppGlobals.scanning is raised and the edit item and every child of internetAccessGroup
        // are disabled while the save is in flight.
        AppGlobals.scanning = true;
        if(owner.editMenuItem != null)
            owner.editMenuItem.setEnabled(false);
        // 16 = FLAG_NOT_TOUCHABLE: block input while saving
        owner.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        owner.loadingProgressBar.setVisibility(View.VISIBLE);
        for(int i = 0; i < owner.internetAccessGroup.getChildCount(); i++)
            owner.internetAccessGroup.getChildAt(i).setEnabled(false);

        // Clearing here means saveSchedule sends only the profile it builds.
        owner.historyList.clear();
    }
}
