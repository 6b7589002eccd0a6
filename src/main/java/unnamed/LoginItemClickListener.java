/*
 * Handles a tap on the one-entry gateway list that GatewaySearchTask.handleResult builds when
 * exactly one supported gateway is found. If the tapped gateway's login limit is 0, it blocks
 * touches, shows progress, copies that entry's details into AppGlobals and executes the fragment's
 * loginTask. Otherwise it shows the login-limit dialog again.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;

/**
 ** if search found only 1 supported gateway, this is the onclick function of the list
 **
 */
class LoginItemClickListener implements AdapterView.OnItemClickListener //single device: log in first
{
    /**
     * Gives access to the fragment's pendingDevices and deviceItems. These are index-aligned after
     * filtering, so position selects the same gateway in both.
     */
    final GatewaySearchTask searchTask;
    LoginItemClickListener(GatewaySearchTask param)
    {
        searchTask = param;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (searchTask.fragment.pendingDevices.get(position).getLimitLogin() == 0) {
            searchTask.fragment.loadingProgressText.setText("");
            searchTask.fragment.loadingIndicatorText.setVisibility(View.GONE);
            searchTask.fragment.activity.getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE, LayoutParams.FLAG_NOT_TOUCHABLE);
            searchTask.fragment.loadingProgressBar.setVisibility(View.VISIBLE);
            // Records the tapped position, the same slot handleResult sets to 0.
            AppGlobals.retryCount = position;
            Log.d(DeviceListFragment.TAG, "device model name = " + searchTask.fragment.deviceItems.get(position));
            AppGlobals.deviceName = searchTask.fragment.deviceItems.get(position);
            AppGlobals.deviceModel = searchTask.fragment.pendingDevices.get(position).getAliasName();
            AppGlobals.modelType = searchTask.fragment.pendingDevices.get(position).getType();
            AppGlobals.gatewayIp = searchTask.fragment.pendingDevices.get(position).getIP();
            AppGlobals.firmwareVersion = searchTask.fragment.pendingDevices.get(position).getFirmwareVersion();
            AppGlobals.agentVersion = searchTask.fragment.pendingDevices.get(position).getAgentVersion();
            AppGlobals.isLoggedIn = searchTask.fragment.pendingDevices.get(position).getLoginAccountFlag() == 1;
            AppGlobals.brand = searchTask.fragment.pendingDevices.get(position).getCustomer();
            AppGlobals.logoIndex = searchTask.fragment.pendingDevices.get(position).getTheme();
            // Runs the same loginTask that handleResult may already have executed. An AsyncTask
            // instance throws IllegalStateException if executed twice.
            searchTask.fragment.loginTask.execute(new String[0]);

        } else {
            searchTask.fragment.showLoginLimitDialog();
        }

    }
}
