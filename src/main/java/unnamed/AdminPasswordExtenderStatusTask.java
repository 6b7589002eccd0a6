/*
 * Fetches extender info through the gateway API in the background and then picks the next screen
 * from it. onPreExecute marks a scan in progress, blocks touches and shows the progress bar, and
 * onPostExecute undoes all three before routing. The fetched profile is stored on the fragment's
 * extenderInfoProfile, which onPostExecute reads only when the fetch actually ran.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

class AdminPasswordExtenderStatusTask extends AsyncTask<String, Void, Boolean> {

    final AdminPasswordFragment fragment;

    AdminPasswordExtenderStatusTask(AdminPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {

        Log.d(AdminPasswordFragment.TAG, "[GetExtenderStatusTask]onPreExecute()");
        super.onPreExecute();

        AppGlobals.scanning = true;

        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Log.d(AdminPasswordFragment.TAG, "[GetExtenderStatusTask]doInBackground()");
        Boolean ret = false;

        // With no navigation manager nothing is fetched and false is returned, which routes to the
        // home network screen with an empty title.
        if (fragment.navigationManager != null) {

            fragment.extenderInfoProfile = fragment.navigationManager.getGatewayApi().getExtenderInfo();

            ret = true;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Log.d(AdminPasswordFragment.TAG, "[GetExtenderStatusTask]onPostExecute()");
        AppGlobals.scanning = false;

        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.progressBar.setVisibility(View.GONE);

        if (result) {


            // Status 0 goes home with an empty title; status 3 with value 1 records the current
            // time as the add-extender time and uses the MAC as page title before going home;
            // status 3 with any other value, and every other status, open the add-extender wait
            // screen.
            switch (fragment.extenderInfoProfile.getStatus()) {
                case 0:
                    AppGlobals.pageTitle = "";
                    fragment.fragmentSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    break;
                case 3:
                    if (fragment.extenderInfoProfile.getValue() == 1){
                        // Current time as epoch milliseconds from the default Calendar.
                        long time = Calendar.getInstance().getTimeInMillis();
                        AppSettings.getInstance(fragment.activity).setAddExtenderTime(time);
                        AppGlobals.pageTitle = fragment.extenderInfoProfile.getMAC();
                        fragment.fragmentSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                    }else fragment.fragmentSwitcher.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
                    break;
                default:
                    fragment.fragmentSwitcher.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
            }

        } else {
            AppGlobals.pageTitle = "";
            fragment.fragmentSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }
}
