/*
 * Gathers a parental-control schedule from ScheduleCreatingFragment's widgets, saves it through
 * the fragment's mainHelper on a background thread, and then restores the screen. onPreExecute
 * runs first on the UI thread. It locks the inputs and the window, shows the progress bar, sets
 * AppGlobals.scanning, and copies the name, times, repeat days, switch state and mode into this
 * task's string fields. saveSchedule builds one ParentalControlProfile from those fields, passes
 * it to addRules and calls sendBuffer2. finishSave undoes the lock, clears the scanning flag and
 * tells the fragment's callback that the device list changed.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;
import android.view.WindowManager;

class AddScheduleTask extends AsyncTask {
    /**
     * These string fields are filled by onPreExecute on the UI thread and read by saveSchedule in
     * the background. AsyncTask always runs onPreExecute before doInBackground, so the fields are
     * set when they are read.
     */
    String attribute;
    String days;
    final ScheduleCreatingFragment fragment;
    String profileName;
    /**
     * Holds the single profile this task builds. An AsyncTask instance executes only once, so
     * addRules receives a one-element list.
     */
    ArrayList profiles = new ArrayList();
    ParentalControlProfile profile = new ParentalControlProfile();
    String startHour;
    String startMin;
    String status;
    String stopHour;
    String stopMin;

    AddScheduleTask(ScheduleCreatingFragment scheduleCreatingFragment) {
        this.fragment = scheduleCreatingFragment;
    }

    /**
     * Returns false and touches nothing when the fragment has no mainHelper. Otherwise it copies
     * the gathered fields into profile, takes the MAC from the fragment's deviceProfile and fixes
     * the ID at "1". It returns true after addRules and sendBuffer2 have been called. The varargs
     * are not read.
     */
    protected Boolean saveSchedule(String... strArr) {
        Boolean valueOf = false;
        Log.d(ScheduleCreatingFragment.TAG, "[SetScheduleTask]doInBackground()");
        if (this.fragment.mainHelper != null) {
            this.profile.setProfileName(this.profileName);
            this.profile.setSchedulingTimeStartHour(this.startHour);
            this.profile.setSchedulingTimeStartMin(this.startMin);
            this.profile.setSchedulingTimeStopHour(this.stopHour);
            this.profile.setSchedulingTimeStopMin(this.stopMin);
            this.profile.setSchedulingDays(this.days);
            this.profile.setMAC(this.fragment.deviceProfile.getMAC());
            this.profile.setStatus(this.status);
            this.profile.setID("1");
            this.profile.setAttr(this.attribute);
            this.profiles.add(this.profile);
            // The branches differ only in the second addRules argument, which is true when
            // AppGlobals.hasDeviceCtrl603() is true.
            if (AppGlobals.hasDeviceCtrl603()) {
                this.fragment.mainHelper.getProfileApi().addRules(this.profiles, true);
            } else {
                this.fragment.mainHelper.getProfileApi().addRules(this.profiles, false);
            }
            this.fragment.mainHelper.sendBuffer2();
            valueOf = true;
        }
        return valueOf;
    }

    /**
     * Runs on the UI thread whatever success holds. It re-enables everything onPreExecute
     * disabled, hides the progress bar, clears AppGlobals.scanning and passes the fragment's
     * device profile, position and list to its callback.
     */
    protected void finishSave(Boolean success) {
        Log.d(ScheduleCreatingFragment.TAG, "[SetScheduleTask]onPostExecute()");
        super.onPostExecute(success);
        // Clearing the flag undoes the lock set in onPreExecute.
        this.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.fragment.progressBar.setVisibility(View.GONE);
        // saveMenuItem can be null, so it is skipped here just as in onPreExecute.
        if (this.fragment.saveMenuItem != null) {
            this.fragment.saveMenuItem.setEnabled(true);
            this.fragment.saveMenuItem.setIcon(R.drawable.icon_done);
        }
        this.fragment.nameEditor.setEnabled(true);
        this.fragment.enableSwitch.setEnabled(true);
        this.fragment.startTimeLayout.setEnabled(true);
        this.fragment.endTimeLayout.setEnabled(true);
        AppGlobals.scanning = false;
        this.fragment.callback.onDeviceListChanged(this.fragment.deviceProfile, this.fragment.devicePosition, this.fragment.deviceList);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The cast needs the caller to pass a String array; saveSchedule ignores its contents.
        return saveSchedule((String[]) objArr);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishSave((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        Log.d(ScheduleCreatingFragment.TAG, "[SetScheduleTask]onPreExecute()");
        super.onPreExecute();
        // The hidden field is enabled only long enough to take focus away from the visible inputs,
        // then disabled again before the soft keyboard is hidden.
        this.fragment.invisibleEditText.setEnabled(true);
        this.fragment.invisibleEditText.requestFocus();
        this.fragment.invisibleEditText.setEnabled(false);
        this.fragment.inputMethodManager.hideSoftInputFromWindow(this.fragment.toolbar.getApplicationWindowToken(), 0);
        // Set true here and cleared in finishSave, so the flag stays true for the whole save.
        AppGlobals.scanning = true;
        if (this.fragment.saveMenuItem != null) {
            this.fragment.saveMenuItem.setEnabled(false);
            this.fragment.saveMenuItem.setIcon(R.drawable.icon_done_disable);
        }
        this.fragment.nameEditor.setEnabled(false);
        this.fragment.enableSwitch.setEnabled(false);
        this.fragment.startTimeLayout.setEnabled(false);
        this.fragment.endTimeLayout.setEnabled(false);
        // FLAG_NOT_TOUCHABLE blocks all touches on the window until finishSave clears it.
        this.fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        // Views are read here on the UI thread, not in doInBackground; saveSchedule uses only
        // these copies.
        this.profileName = this.fragment.nameEditor.getText().toString();
        this.startHour = this.fragment.startHourText.getText().toString();
        this.startMin = this.fragment.startMinuteText.getText().toString();
        this.stopHour = this.fragment.endHourText.getText().toString();
        this.stopMin = this.fragment.endMinuteText.getText().toString();
        this.days = this.fragment.repeatText.getText().toString();
        // Map localized day abbreviations to the English ones the device expects
        if (this.days.contains("Dim")) {
            this.days = this.days.replace("Dim", "Sun");
        } else if (this.days.contains("週日")) {
            this.days = this.days.replace("週日", "Sun");
        } else if (this.days.contains("So")) {
            // Because this chain runs first, "Dim" and "Dom" are already "Sun" by the time the
            // Tuesday and Thursday chains test for "Di" and "Do".
            this.days = this.days.replace("So", "Sun");
        } else if (this.days.contains("Dom")) {
            this.days = this.days.replace("Dom", "Sun");
        } else if (this.days.contains("dom")) {
            this.days = this.days.replace("dom", "Sun");
        }
        if (this.days.contains("Lun")) {
            this.days = this.days.replace("Lun", "Mon");
        } else if (this.days.contains("週一")) {
            this.days = this.days.replace("週一", "Mon");
        } else if (this.days.contains("Mo,")) {
            if (AppGlobals.displayLanguage.equalsIgnoreCase("Deutsch")) {
                this.days = this.days.replace("Mo,", "Mon");
            }
        } else if (this.days.endsWith("Mo")) {
            if (AppGlobals.displayLanguage.equalsIgnoreCase("Deutsch")) {
                this.days = this.days.substring(0, this.days.length() - 2) + "Mon";
            }
        } else if (this.days.contains("Mon")) {
            this.days = this.days.replace("Mon", "Mon");
        } else if (this.days.contains("lun")) {
            this.days = this.days.replace("lun", "Mon");
        } else if (this.days.contains("lun")) {
            this.days = this.days.replace("lun", "Mon");
        }
        if (this.days.contains("Mar")) {
            this.days = this.days.replace("Mar", "Tue");
        } else if (this.days.contains("週二")) {
            this.days = this.days.replace("週二", "Tue");
        } else if (this.days.contains("Di")) {
            this.days = this.days.replace("Di", "Tue");
        } else if (this.days.contains("mar")) {
            this.days = this.days.replace("mar", "Tue");
        } else if (this.days.contains("mar")) {
            this.days = this.days.replace("mar", "Tue");
        }
        if (this.days.contains("Mer")) {
            this.days = this.days.replace("Mer", "Wed");
        } else if (this.days.contains("週三")) {
            this.days = this.days.replace("週三", "Wed");
        } else if (this.days.contains("Mi")) {
            this.days = this.days.replace("Mi", "Wed");
        } else if (this.days.contains("mié")) {
            this.days = this.days.replace("mié", "Wed");
        } else if (this.days.contains("mer")) {
            this.days = this.days.replace("mer", "Wed");
        }
        if (this.days.contains("Jeu")) {
            this.days = this.days.replace("Jeu", "Thu");
        } else if (this.days.contains("週四")) {
            this.days = this.days.replace("週四", "Thu");
        } else if (this.days.contains("Do")) {
            this.days = this.days.replace("Do", "Thu");
        } else if (this.days.contains("jue")) {
            this.days = this.days.replace("jue", "Thu");
        } else if (this.days.contains("gio")) {
            this.days = this.days.replace("gio", "Thu");
        } else if (this.days.contains("Gio")) {
            this.days = this.days.replace("Gio", "Thu");
        }
        if (this.days.contains("Ven")) {
            this.days = this.days.replace("Ven", "Fri");
        } else if (this.days.contains("週五")) {
            this.days = this.days.replace("週五", "Fri");
        } else if (this.days.contains("Fr,")) {
            if (AppGlobals.displayLanguage.equalsIgnoreCase("Deutsch")) {
                this.days = this.days.replace("Fr,", "Fri");
            }
        } else if (this.days.contains("Fri")) {
            this.days = this.days.replace("Fri", "Fri");
        } else if (this.days.contains("vie")) {
            this.days = this.days.replace("vie", "Fri");
        } else if (this.days.contains("ven")) {
            this.days = this.days.replace("ven", "Fri");
        }
        if (this.days.contains("Sam")) {
            this.days = this.days.replace("Sam", "Sat");
        } else if (this.days.contains("週六")) {
            this.days = this.days.replace("週六", "Sat");
        } else if (this.days.contains("Sa,")) {
            if (AppGlobals.displayLanguage.equalsIgnoreCase("Deutsch")) {
                this.days = this.days.replace("Sa,", "Sat");
            }
        } else if (this.days.contains("Sat")) {
            this.days = this.days.replace("Sat", "Sat");
        } else if (this.days.contains("sáb")) {
            this.days = this.days.replace("sáb", "Sat");
        } else if (this.days.contains("sab")) {
            this.days = this.days.replace("sab", "Sat");
        } else if (this.days.contains("Sab")) {
            this.days = this.days.replace("Sab", "Sat");
        }
        // The profile's status is "1" when the enable switch is checked and "0" otherwise.
        if (this.fragment.enableSwitch.isChecked()) {
            this.status = "1";
        } else {
            this.status = "0";
        }
        // saveSchedule passes this value to setAttr: "Black" in advanced mode, "White" otherwise.
        if (AppGlobals.isAdvancedMode()) {
            this.attribute = "Black";
        } else {
            this.attribute = "White";
        }
    }
}
