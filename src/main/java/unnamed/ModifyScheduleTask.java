/*
 * Saves the edited schedule of a parental-control profile to the device. onPreExecute runs on the
 * UI thread: it hides the keyboard, locks the form and the window, raises AppGlobals.scanning, and
 * copies the form's name, times, repeat days and switch state into fields. While copying, it turns
 * the localized day labels into English three-letter names. doInBackground reads only those fields
 * plus the fragment's device MAC and profile ID, sends one modified rule through the profile API
 * and then calls sendBuffer2. onPostExecute undoes the lock and reports the change through the
 * fragment's callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

/**
 * Fields are written by onPreExecute and read by doInBackground, so doInBackground never has to
 * read a view; an AsyncTask instance executes once, so each instance carries one rule.
 */
class ModifyScheduleTask extends AsyncTask<String, Integer, Boolean>
{
    final ScheduleEditingFragment activity;
    /**
     * List passed to modifyRules; the only entry added to it is the single profile built in
     * doInBackground.
     */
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

    ModifyScheduleTask(ScheduleEditingFragment activity)
    {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
        Log.d(ScheduleEditingFragment.TAG, "[SetScheduleTask]onPreExecute()");
        super.onPreExecute();

        // Briefly enabling and focusing the hidden edit text pulls focus off the visible fields
        // before the keyboard is hidden; disabling it again keeps it from taking input.
        activity.invisibleEditText.setEnabled(true);
        activity.invisibleEditText.requestFocus();
        activity.invisibleEditText.setEnabled(false);
        activity.inputMethodManager.hideSoftInputFromWindow(activity.toolbar.getApplicationWindowToken(), 0);

        // Held true for the whole request and set back to false at the end of onPostExecute.
        AppGlobals.scanning = true;

        if(activity.saveMenuItem != null)
        {
            activity.saveMenuItem.setEnabled(false);
            activity.saveMenuItem.setIcon(R.drawable.icon_done_disable);
        }

        activity.nameEditor.setEnabled(false);
        activity.startTimeLayout.setEnabled(false);
        activity.endTimeLayout.setEnabled(false);
        activity.deleteButton.setEnabled(false);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until onPostExecute clears it,
        // so the form cannot change while the rule is being sent.
        activity.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingProgressBar.setVisibility(View.VISIBLE);

        // The form is read here on the UI thread, before doInBackground starts, so the values sent
        // are the ones on screen at the moment of saving.
        profileName = activity.nameEditor.getText().toString();
        startHour = activity.startTimeHourText.getText().toString();
        startMin = activity.startTimeMinuteText.getText().toString();
        stopHour = activity.endTimeHourText.getText().toString();
        stopMin = activity.endTimeMinuteText.getText().toString();
        /////////////////////////////////////////////////////////
        days = activity.repeatText.getText().toString();

        // repeatText shows localized day labels. Each chain below turns the first matching form
        // into the English three-letter name that ScheduleEditingFormLoadTask later matches with contains,
        // replacing every occurrence of it. The Sunday chain runs before the Thursday one, so
        // "Dom" is already "Sun" by the time "Do" is tested.
        if(days.contains("Dim"))
            days = days.replace("Dim","Sun");
        else if(days.contains("週日"))
            days = days.replace("週日","Sun");
        else if(days.contains("So"))
            days = days.replace("So","Sun");
        else if(days.contains("Dom"))//西班牙文(Spanish)
            days = days.replace("Dom","Sun");
        else if(days.contains("dom"))//義大利文(Italian)
            days = days.replace("dom","Sun");

        // Only the first matching branch of each chain runs. If the German label ends the string
        // without a comma, the endsWith branch handles it: "So,Mo" becomes "Sun,Mo" after the
        // Sunday chain, then fails the "Mo," test, and the endsWith branch cuts the last two
        // characters and appends "Mon", giving "Sun,Mon".
        if(days.contains("Lun"))
            days = days.replace("Lun","Mon");
        else if(days.contains("週一"))
            days = days.replace("週一","Mon");
        else if(days.contains("Mo,"))
            days = days.replace("Mo,","Mon");
        else if(days.endsWith("Mo"))
            days = days.substring(0, days.length() - 2) + "Mon";
        else if(days.contains("lun"))
            days = days.replace("lun","Mon");
        else if(days.contains("lun"))
            days = days.replace("lun","Mon");

        // The Sunday chain has already replaced "Dim", so the "Di" test here can no longer match
        // the French Sunday label.
        if(days.contains("Mar"))
            days = days.replace("Mar","Tue");
        else if(days.contains("週二"))
            days = days.replace("週二","Tue");
        else if(days.contains("Di"))
            days = days.replace("Di","Tue");
        else if(days.contains("mar"))//西班牙文(Spanish)
            days = days.replace("mar","Tue");
        else if(days.contains("mar"))//義大利文(Italian)
            days = days.replace("mar","Tue");

        if(days.contains("Mer"))
            days = days.replace("Mer","Wed");
        else if(days.contains("週三"))
            days = days.replace("週三","Wed");
        else if(days.contains("Mi"))
            days = days.replace("Mi","Wed");
        else if(days.contains("mié"))//西班牙文(Spanish)
            days = days.replace("mié","Wed");
        else if(days.contains("mer"))//義大利文(Italian)
            days = days.replace("mer","Wed");

        if(days.contains("Jeu"))
            days = days.replace("Jeu","Thu");
        else if(days.contains("週四"))
            days = days.replace("週四","Thu");
        else if(days.contains("Do"))
            days = days.replace("Do","Thu");
        else if(days.contains("jue"))//西班牙文(Spanish)
            days = days.replace("jue","Thu");
        else if(days.contains("gio"))//義大利文(Italian)
            days = days.replace("gio","Thu");
        else if(days.contains("Gio"))//義大利文(Italian)
            days = days.replace("Gio","Thu");

        if(days.contains("Ven"))
            days = days.replace("Ven","Fri");
        else if(days.contains("週五"))
            days = days.replace("週五","Fri");
        else if(days.contains("Fr,"))
            days = days.replace("Fr,","Fri");
        else if(days.contains("vie"))//西班牙文(Spanish)
            days = days.replace("vie","Fri");
        else if(days.contains("ven"))//義大利文(Italian)
            days = days.replace("ven","Fri");

        if(days.contains("Sam"))
            days = days.replace("Sam","Sat");
        else if(days.contains("週六"))
            days = days.replace("週六","Sat");
        else if(days.contains("Sa,"))
            days = days.replace("Sa,","Sat");
        else if(days.contains("sáb"))//西班牙文(Spanish)
            days = days.replace("sáb","Sat");
        else if(days.contains("sab"))//義大利文(Italian)
            days = days.replace("sab","Sat");
        else if(days.contains("Sab"))//義大利文(Italian)
            days = days.replace("Sab","Sat");

        /////////////////////////////////////////////////////////
        if (activity.enableSwitch.isChecked())
            status = "1";
        else
            status = "0";

        // Rule attribute sent with the profile: "Black" in advanced mode, otherwise "White"; the
        // delete task picks it the same way.
        attr = AppGlobals.isAdvancedMode() ?  "Black" : "White";
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        Log.d(ScheduleEditingFragment.TAG, "[SetScheduleTask]doInBackground()");
        boolean result = false;

        // With no phoneMainState nothing is sent and false is returned. onPostExecute ignores the
        // result, so it still unlocks the form and fires the callback.
        if(activity.phoneMainState != null)
        {
            profile.setProfileName(profileName);
            profile.setSchedulingTimeStartHour(startHour);
            profile.setSchedulingTimeStartMin(startMin);
            profile.setSchedulingTimeStopHour(stopHour);
            profile.setSchedulingTimeStopMin(stopMin);
            profile.setSchedulingDays(days);
            // The MAC and ID come from the fragment's device and loaded profile, so the rule that
            // is modified is the one the form was filled from.
            profile.setMAC(activity.deviceProfile.getMAC());
            profile.setStatus(status);
            profile.setID(activity.parentalProfile.getID());
            profile.setAttr(attr);
            profiles.add(profile);

            // The second argument of modifyRules is true only when AppGlobals.hasDeviceCtrl603()
            // returns true; otherwise it is false.
            if(AppGlobals.hasDeviceCtrl603() == true)
            {
                activity.phoneMainState.getProfileApi().modifyRules(profiles, true);
            }
            else
            {
                activity.phoneMainState.getProfileApi().modifyRules(profiles, false);
            }

            // Called after modifyRules, in the same order the delete task uses after removeRules.
            activity.phoneMainState.sendBuffer2();
            result = true;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        Log.d(ScheduleEditingFragment.TAG, "[SetScheduleTask]onPostExecute()");
        super.onPostExecute(result);

        // Clears the flag set in onPreExecute, so the window takes touches again.
        activity.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingProgressBar.setVisibility(View.GONE);

        if(activity.saveMenuItem != null)
        {
            activity.saveMenuItem.setEnabled(true);
            activity.saveMenuItem.setIcon(R.drawable.icon_done);
        }
        activity.nameEditor.setEnabled(true);
        activity.startTimeLayout.setEnabled(true);
        activity.endTimeLayout.setEnabled(true);
        activity.deleteButton.setEnabled(true);

        AppGlobals.scanning = false;

        // Runs whatever the result was, so the listener is told of a change even when no rule was
        // sent.
        activity.callback.onDeviceListChanged(activity.deviceProfile, activity.devicePosition , activity.deviceList);
    }
}
