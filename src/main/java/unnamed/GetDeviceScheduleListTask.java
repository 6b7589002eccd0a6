/*
 * Loads this device's schedule rules into the fragment and rebuilds the schedule rows and
 * internet-access buttons. onPreExecute blocks touches, shows the spinner, hides the access and
 * schedule layouts and marks the state unchanged. The background step sorts matching profiles into
 * pendingList or sets the always flag. showScheduleList builds one row per pending profile, wires
 * its listeners, restores the radio group and releases the lock. The task only appends, so callers
 * clear pendingList and scheduleListLayout first.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.ParentalControlProfile;

import java.util.ArrayList;

class GetDeviceScheduleListTask extends AsyncTask<String, Void, Boolean> {

    final ClientDeviceInfo fragment;
    ArrayList<ParentalControlProfile> profiles = new ArrayList<>();
    /**
     * Kept on the task, which every row listener holds.
     */
    ScheduleListAdapter adapter;

    GetDeviceScheduleListTask(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }


    /**
     * Returns false when the helper is missing or no profile list comes back, and true otherwise,
     * even with no matches.
     */
    Boolean loadScheduleInBackground(String as[]) {

        Log.d(ClientDeviceInfo.TAG, "[GetDeviceScheduleListTask]doInBackground()");

        Boolean flag = false;

        if (fragment.mainHelper != null) {

            flag = false;

            profiles = fragment.mainHelper.getProfileApi().getParentalControlProfiles();

            if (profiles != null) {

                for (int i = 0; i < profiles.size(); i++) {

                    // MACs are compared ignoring case.
                    if (((ParentalControlProfile) profiles.get(i)).getMAC().equalsIgnoreCase(fragment.deviceProfile.getMAC())) {

                        // With the device-control capability every matching profile is listed;
                        // without it the marker-named profile stays out of the list and only sets
                        // always.
                        if (AppGlobals.hasDeviceCtrl603()) {

                            fragment.pendingList.add(profiles.get(i));

                        } else if (!"-[#%@@open@@%#]-".equals(((ParentalControlProfile) profiles.get(i)).getProfileName())) {

                            fragment.pendingList.add(profiles.get(i));

                        } else {

                            fragment.always = true;

                        }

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


    void showScheduleList(Boolean flag) {

        Log.d(ClientDeviceInfo.TAG, "[GetDeviceScheduleListTask]onPostExecute()");

        super.onPostExecute(flag);

        if (flag && fragment.pendingList != null && fragment.pendingList.size() > 0) {

            for (int i = 0; i < fragment.pendingList.size(); i++) {

            }

            adapter = new ScheduleListAdapter(fragment.activity, fragment.pendingList);

            int scheduleHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {

                // The adapter builds each row with no recycled view; the row's position is stored
                // as its tag.
                View listItem = adapter.getView(i, null, null);

                listItem.setTag(i);
                ScheduleItemHolder holder = adapter.getHolder(i);
                holder.enableIcon.setOnClickListener(new ScheduleItemClickListener(this));
                holder.contentLayout.setOnClickListener(new ScheduleItemEditListener(this));

                // Zero measure specs are UNSPECIFIED, so the row reports its natural height.
                listItem.measure(0, 0);//calculate item view height
                scheduleHeight += listItem.getMeasuredHeight();

                fragment.scheduleListLayout.addView(listItem);

            }

        }

        // Re-enables the radio group whatever the result, undoing the disabling done by this task
        // and by the tasks that start it.
        for (int i = 0; i < fragment.internetAccessGroup.getChildCount(); i++) {

            fragment.internetAccessGroup.getChildAt(i).setEnabled(true);

        }
        // always wins over blocking, and the rule button is checked only when neither is set; with
        // both true the always button is checked.
        if (fragment.always) {

            fragment.alwaysButton.setChecked(true);

        } else if (fragment.blocking) {

            fragment.blockButton.setChecked(true);

        } else {

            fragment.ruleButton.setChecked(true);

        }
        // changed was cleared in onPreExecute and is set again only after the buttons are
        // restored.
        fragment.changed = true;

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.GONE);

        AppGlobals.scanning = false;

        // A scan count of exactly 1 opens schedule mode; any other value, including the 0 set when
        // leaving the screen, opens info mode.
        if (AppGlobals.scanCount == 1) {

            fragment.showScheduleMode();

        } else {

            fragment.showInfoMode();

        }

    }

    @Override
    protected Boolean doInBackground(String as[]) {

        return loadScheduleInBackground(as);

    }

    @Override
    protected void onPostExecute(Boolean flag) {

        showScheduleList(flag);

    }

    @Override
    protected void onPreExecute() {

        Log.d(ClientDeviceInfo.TAG, "[GetDeviceScheduleListTask]onPreExecute()");

        super.onPreExecute();

        AppGlobals.scanning = true;

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        fragment.changed = false;

        for (int i = 0; i < fragment.internetAccessGroup.getChildCount(); i++) {

            fragment.internetAccessGroup.getChildAt(i).setEnabled(false);

        }

        fragment.internetAccessRelativeLayout.setVisibility(View.GONE);
        fragment.scheduleSettingLayout.setVisibility(View.GONE);
        fragment.scheduleListLayout.setVisibility(View.GONE);

        // Without the capability the background scan recomputes always from scratch; with it the
        // previous value is kept.
        if (!AppGlobals.hasDeviceCtrl603()) {

            fragment.always = false;

        }

    }

}
