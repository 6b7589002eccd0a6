/*
 * Handles a tap in the multi-gateway list that handleResult builds when more than one supported
 * gateway is found. For a gateway whose login limit is 0, it blocks touches, shows progress,
 * copies that entry's details into AppGlobals and hands the position to the fragment's
 * navigationListener.onPageSelected instead of logging in here. Otherwise it shows the login-limit
 * dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;

/**
 ** if search found more than 1 gateway, this is the onclick function of the list
 **
 */
class SelectItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Gives access to the fragment's lists, which are index-aligned after type-1 filtering, so
     * position picks the same gateway in each.
     */
    final GatewaySearchTask searchTask;
    SelectItemClickListener(GatewaySearchTask param)
    {
        searchTask = param;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (searchTask.fragment.pendingDevices.get(position).getLimitLogin() == 0) {
            searchTask.fragment.loadingProgressText.setText("");
            searchTask.fragment.loadingProgressText.setVisibility(View.VISIBLE);
            searchTask.fragment.loadingIndicatorText.setVisibility(View.GONE);
            searchTask.fragment.activity.getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE, LayoutParams.FLAG_NOT_TOUCHABLE);
            searchTask.fragment.loadingProgressBar.setVisibility(View.VISIBLE);
            // Stores the chosen position in the same global slot that LoginItemClickListener and
            // handleResult use.
            AppGlobals.retryCount = position;
            Log.d(DeviceListFragment.TAG, "device model name = " + searchTask.fragment.deviceItems.get(position));
            AppGlobals.deviceName = searchTask.fragment.deviceItems.get(position);
            AppGlobals.deviceModel = searchTask.fragment.pendingDevices.get(position).getAliasName();
            AppGlobals.modelType = searchTask.fragment.pendingDevices.get(position).getType();
            AppGlobals.firmwareVersion = searchTask.fragment.pendingDevices.get(position).getFirmwareVersion();
            AppGlobals.agentVersion = searchTask.fragment.pendingDevices.get(position).getAgentVersion();
            AppGlobals.isLoggedIn = searchTask.fragment.pendingDevices.get(position).getLoginAccountFlag() == 1;
            AppGlobals.brand = searchTask.fragment.pendingDevices.get(position).getCustomer();
            AppGlobals.logoIndex = searchTask.fragment.pendingDevices.get(position).getTheme();
            // The next step belongs to whatever implements navigationListener; this listener only
            // prepares the globals and the screen.
            searchTask.fragment.navigationListener.onPageSelected(position);


        } else {
            searchTask.fragment.showLoginLimitDialog();
        }
    }
}
