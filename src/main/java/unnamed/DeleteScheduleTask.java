/*
 * Removes this device's schedule rules that carry one fixed marker profile name, then reloads the
 * device's schedule list. onPreExecute sets the shared scanning flag, locks the window and
 * disables the internet-access radio group. The background step fetches every parental-control
 * profile and sends a removal for each match. onPostExecute clears the fragment's pending list and
 * schedule rows, then starts GetDeviceScheduleListTask, which restores the controls. The fragment
 * passed in is state that both threads read and write.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.ParentalControlProfile;

import java.util.ArrayList;

class DeleteScheduleTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Host fragment; every step uses its helper, device profile and views.
     */
    final ClientDeviceInfo fragment;
    ArrayList<ParentalControlProfile> profiles = new ArrayList<>();
    /**
     * Collects a copy of each matched profile across the loop and is never cleared, so each
     * removeRules call gets every match found so far.
     */
    ArrayList<ParentalControlProfile> updatedProfiles = new ArrayList<>();
    ParentalControlProfile profileToSave = new ParentalControlProfile();

    DeleteScheduleTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }


    /**
     * Returns false when the helper is missing or no profile list comes back, and true once the
     * scan ends, even if nothing matched.
     */
    Boolean deleteScheduleInBackground(String s[]) {

        Log.d(ClientDeviceInfo.TAG, "[DeleteScheduleTask]doInBackground()");

        Boolean flag = false;

        if (fragment.mainHelper != null) {

            flag = false;
            profiles = fragment.mainHelper.getProfileApi().getParentalControlProfiles();

            if (profiles != null) {

                for (int i = 0; i < profiles.size(); i++) {

                    // A profile is removed only if its MAC matches the device, ignoring case, and
                    // its name equals the marker string exactly; all others are skipped.
                    if (!profiles.get(i).getMAC().equalsIgnoreCase(fragment.deviceProfile.getMAC())
                            || !"-[#%@@open@@%#]-".equals(profiles.get(i).getProfileName())) {

                        continue;

                    }

                    // Builds a fresh copy for each match so entries already in updatedProfiles are
                    // not overwritten; the MAC comes from the device profile, not the stored rule.
                    profileToSave = new ParentalControlProfile();
                    profileToSave.setID(profiles.get(i).getID());
                    profileToSave.setProfileName(profiles.get(i).getProfileName());
                    profileToSave.setSchedulingTimeStartHour(profiles.get(i).getSchedulingTimeStartHour());
                    profileToSave.setSchedulingTimeStartMin(profiles.get(i).getSchedulingTimeStartMin());
                    profileToSave.setSchedulingTimeStopHour(profiles.get(i).getSchedulingTimeStopHour());
                    profileToSave.setSchedulingTimeStopMin(profiles.get(i).getSchedulingTimeStopMin());
                    profileToSave.setSchedulingDays(profiles.get(i).getSchedulingDays());
                    profileToSave.setMAC(fragment.deviceProfile.getMAC());
                    profileToSave.setStatus(profiles.get(i).getStatus());

                    updatedProfiles.add(profileToSave);

                    // removeRules only queues the change and sendBuffer2 pushes it out, so each
                    // match needs both calls.
                    fragment.mainHelper.getProfileApi().removeRules(updatedProfiles);
                    fragment.mainHelper.sendBuffer2();

                    // Pauses three seconds after each sent removal, so n matches keep the
                    // background thread busy about 3n seconds; an interrupt only prints the trace
                    // and the loop goes on.
                    try {

                        //noinspection BusyWait
                        Thread.sleep(3000);

                    } catch (InterruptedException interruptedexception) {

                        interruptedexception.printStackTrace();

                    }

                }

                flag = true;

            } else {

                flag = false;

            }

        } else {

            flag = false;

        }

        return flag;

    }


    /**
     * Runs on the UI thread whatever the flag is; the reload only appends rows, so old entries and
     * views are cleared first.
     */
    void onScheduleDeleted(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[DeleteScheduleTask]onPostExecute()");

        super.onPostExecute(flag);

        fragment.pendingList.clear();

        fragment.scheduleListLayout.removeAllViews();

        new GetDeviceScheduleListTask(fragment).execute();

    }

    @Override
    protected Boolean doInBackground(String... as) {

        return deleteScheduleInBackground(as);

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        onScheduleDeleted(flag);

    }


    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[DeleteScheduleTask]onPreExecute()");

        super.onPreExecute();

        AppGlobals.scanning = true;

        // Blocks touches until GetDeviceScheduleListTask clears the flag after the reload.
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        for (int i = 0; i < fragment.internetAccessGroup.getChildCount(); i++) {

            fragment.internetAccessGroup.getChildAt(i).setEnabled(false);

        }

    }

}
