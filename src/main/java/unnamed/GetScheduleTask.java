/*
 * Loads the parental-control profiles through the fragment's helper in the background. On success
 * it resets the name editor's colour and background. AppGlobals.scanning is set true in
 * onPreExecute and cleared in applyResult, whatever the result.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

class GetScheduleTask extends AsyncTask {
    final ScheduleCreatingFragment fragment;
    ArrayList pcpList = new ArrayList();

    GetScheduleTask(ScheduleCreatingFragment scheduleCreatingFragment) {
        this.fragment = scheduleCreatingFragment;
    }

    /**
     * Returns false and keeps the initial empty pcpList when mainHelper is null. Otherwise it
     * stores whatever getParentalControlProfiles returns, and applyResult checks that value for
     * null before using it.
     */
    protected Boolean fetchSchedules(String... strArr) {
        Boolean result = false;
        Log.d(ScheduleCreatingFragment.TAG, "[GetScheduleTask]doInBackground()");
        if (this.fragment.mainHelper != null) {
            this.pcpList = this.fragment.mainHelper.getProfileApi().getParentalControlProfiles();
            result = true;
        }
        return result;
    }

    protected void applyResult(Boolean success) {
        Log.d(ScheduleCreatingFragment.TAG, "[GetScheduleTask]onPostExecute()");
        super.onPostExecute(success);
        // On failure only the scanning flag is reset, and the name editor keeps its current
        // styling.
        if (success) {
            if (pcpList != null) {
                Log.d(ScheduleCreatingFragment.TAG, "all pcp size = " + this.pcpList.size());
                for (int i = 0; i < this.pcpList.size(); i++) {
                }
            }
            this.fragment.nameEditor.setTextColor(this.fragment.activity.getResources().getColor(R.color.edit_unselected));
            this.fragment.nameEditor.setBackgroundResource(R.drawable.shadow_normal);
        }
        AppGlobals.scanning = false;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return fetchSchedules((String[]) objArr);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        Log.d(ScheduleCreatingFragment.TAG, "[GetScheduleTask]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
    }
}
