/*
 * Searches for gateways on a background thread and drives DeviceListFragment's search screen
 * through the AsyncTask phases. onPreExecute clears both lists, sets AppGlobals.scanning, blocks
 * touches and starts a 60-second SearchCountdownTimer. searchGateways fills pendingDevices from
 * the gateway API, drops type-1 entries and copies the remaining model names into deviceItems.
 * handleResult cancels the timers and branches on how many names remain: one logs in straight away
 * or shows the login-limit dialog, none starts the refresh timer, and several show a selectable
 * list. The listeners and timer it creates reach the fragment through this task's fragment field.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

/**
 ** search for gateways and show the result in the device list
 **
 */
class GatewaySearchTask extends AsyncTask<String, Void, Boolean> {


    /**
     * All search state lives in this fragment's fields, which the task reads and writes directly
     * from both the UI thread and the background thread.
     */
    final DeviceListFragment fragment;
    GatewaySearchTask(DeviceListFragment param)
    {
        fragment = param;
    }
    
    protected void onPreExecute() { //on start, setup progress bar
        Log.d(DeviceListFragment.TAG, "[SearchTask]onPreExecute()");
        super.onPreExecute();

        fragment.telvetorLogo.setImageResource(R.drawable.tutorial_bg_logo_c);
        fragment.retryCount++;
        AppGlobals.ready = false;
        // While this is true, back presses and diagnostic tab clicks are ignored. Every path
        // through handleResult resets it.
        AppGlobals.scanning = true;  //mark in the middle of a scan
        fragment.noDeviceRefreshRipple.setEnabled(false); //search button off
        // Clearing here keeps the lists to this search's results. deviceItems is appended to, not
        // replaced, so it must already be non-null when searchGateways runs.
        if (fragment.pendingDevices != null) {
            fragment.pendingDevices.clear();
        }
        if (fragment.deviceItems != null) {
            fragment.deviceItems.clear();
        }
        // 60000 ms total with a tick each 1000 ms. The timer is stored on the fragment so
        // handleResult can cancel it before it times out.
        fragment.countDownTimer = new SearchCountdownTimer(this, 60000, 1000).start(); //start count down

        fragment.noDeviceLoadingImage.setImageResource(R.drawable.search_device);

        fragment.noDeviceLoadingImage.setVisibility(View.VISIBLE);
        fragment.loadingProgressText.setText(fragment.activity.getResources().getString(R.string.no_device_found_fragment_searching));
        fragment.activity.getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE, LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);
        fragment.loadingProgressText.setVisibility(View.VISIBLE);
        fragment.loadingIndicatorText.setVisibility(View.VISIBLE);

        fragment.productTourLink.setVisibility(View.GONE);
        fragment.noDeviceLoadingText.setVisibility(View.VISIBLE);
        fragment.noDeviceLoadingText.setText(fragment.activity.getResources().getString(R.string.no_device_found_fragment_wait));
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return searchGateways(params);
    }

    /**
     * Runs on the background thread. It returns false when there is no controller or the API
     * returns a null list, and true otherwise, even when nothing is left after filtering.
     */
    protected Boolean searchGateways(String... params) //runs on the background thread
    {
        Log.d(DeviceListFragment.TAG, "[SearchTask]doInBackground()");

        boolean found;
        if (fragment.mainController != null) {
            fragment.mainController.getGatewayApi().searchGateways();
            // Replaces the fragment's list with the one the API returns after searchGateways.
            fragment.pendingDevices = fragment.mainController.getGatewayApi().getGatewayList();
            if (fragment.pendingDevices != null) {

                for (int i = 0; i < fragment.pendingDevices.size(); i++) { //print found gateway info
                    Log.d(DeviceListFragment.TAG, "Gateway Profile Model Name = " + fragment.pendingDevices.get(i).getModelName());
                    Log.d(DeviceListFragment.TAG, "Gateway Profile Alias Name = " + fragment.pendingDevices.get(i).getAliasName());
                    Log.d(DeviceListFragment.TAG, "Gateway Profile System Name = " + fragment.pendingDevices.get(i).getSystemName());
                    Log.d(DeviceListFragment.TAG, "Gateway Profile IP = " + fragment.pendingDevices.get(i).getIP());
                    Log.d(DeviceListFragment.TAG, "Gateway Profile FW = " + fragment.pendingDevices.get(i).getFirmwareVersion());
                    Log.d(DeviceListFragment.TAG, "Gateway Profile Serial Number = " + fragment.pendingDevices.get(i).getSerial());
                    Log.d(DeviceListFragment.TAG, "Gateway Profile Model Type = " + fragment.pendingDevices.get(i).getType());
                    Log.d(DeviceListFragment.TAG, "Gateway Auto Config is On = " + fragment.pendingDevices.get(i).getAutoConfigEnable());

                    Log.d(DeviceListFragment.TAG, "Gateway support Multy Pro = " + fragment.pendingDevices.get(i).getMultyFlag());
                    Log.d(DeviceListFragment.TAG, "Gateway support Internet Protocol = " + fragment.pendingDevices.get(i).getInternetProtocol());
                    Log.d(DeviceListFragment.TAG, "Gateway Login Limit = " + fragment.pendingDevices.get(i).getLimitLogin());
                    Log.d(DeviceListFragment.TAG, "Gateway Login Account Flag = " + fragment.pendingDevices.get(i).getLoginAccountFlag());
                    Log.d(DeviceListFragment.TAG, "Gateway Customer = " + fragment.pendingDevices.get(i).getCustomer());
                    Log.d(DeviceListFragment.TAG, "Gateway Theme = " + fragment.pendingDevices.get(i).getTheme());
                    Log.d(DeviceListFragment.TAG, "Gateway AgentVersion = " + fragment.pendingDevices.get(i).getAgentVersion());

                }

                found = false;

                // After a removal, j-- keeps the index on the element that shifted into slot j.
                // For types [1,1,2]: j=0 removes, j=0 removes again, then j=0 keeps the type-2
                // entry. Without it, the second type-1 entry would be skipped. Because removed
                // entries never reach deviceItems, the two lists stay index-aligned, which the
                // click listeners rely on.
                for (int j = 0; j < fragment.pendingDevices.size(); j++) {
                    if (fragment.pendingDevices.get(j).getType() == 1) { //type 1 is left out of the list
                        fragment.pendingDevices.remove(j);
                        j--;
                    } else {
                        fragment.deviceItems.add(fragment.pendingDevices.get(j).getModelName());
                        if (!found) { //set global variable from 1st supported gateway info
                            String customer = fragment.pendingDevices.get(j).getCustomer();
                            // Only a customer that is non-empty and not a single space counts. The
                            // first such gateway sets brand and logoIndex, and found stops later
                            // ones from overriding it.
                            if (customer != null && !customer.isEmpty() && !customer.equals("") && !customer.equals(" ")) {
                                AppGlobals.brand = fragment.pendingDevices.get(j).getCustomer();
                                AppGlobals.logoIndex = fragment.pendingDevices.get(j).getTheme();
                                found = true;
                            }
                        }
                    }
                }

                // Assigns the same list object, so later changes to pendingDevices show through
                // cachedItems.
                AppGlobals.cachedItems = fragment.pendingDevices; //save in global variable
                return true;

            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    protected void onPostExecute(Boolean result) {

        // Runs on the UI thread once searchGateways returns normally.
        handleResult(result);
    }

    protected void handleResult(Boolean result)
    {
        Log.d(DeviceListFragment.TAG, "[SearchTask]onPostExecute()");
        super.onPostExecute(result);
        PhoneMainActivity.showCustomerLogo();

        if (result) //have found gateways
        {

            try {
                // Cancelling here stops SearchCountdownTimer.onFinish from putting up its timeout
                // screen after a result has arrived.
                if (fragment.countDownTimer != null) {
                    fragment.countDownTimer.cancel();      //cancel count down
                }
                if (DeviceListFragment.refreshTimer != null) {
                    DeviceListFragment.refreshTimer.cancel();
                }

                // With one gateway, touches stay blocked and the progress bar stays up while the
                // details of entry 0 are copied into AppGlobals.
                if (fragment.deviceItems.size() == 1)  //1 supported device found
                {

                    fragment.telvetorLogo.setImageResource(AppGlobals.getBrandLogo());
                    fragment.noDeviceLoadingImage.setVisibility(View.GONE);
                    fragment.productTourLink.setVisibility(View.GONE);
                    fragment.loadingProgressText.setText("");
                    fragment.loadingProgressText.setVisibility(View.GONE);
                    fragment.activity.getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE, LayoutParams.FLAG_NOT_TOUCHABLE);
                    fragment.loadingProgressBar.setVisibility(View.VISIBLE);
                    fragment.loadingIndicatorText.setVisibility(View.GONE);
                    fragment.noDeviceLoadingText.setVisibility(View.GONE);
                    // Matches the position the item click listeners store in retryCount, which is
                    // 0 for the only entry.
                    AppGlobals.retryCount = 0;
                    fragment.adapter = new FoundGatewayListAdapter(fragment.activity, fragment.pendingDevices);
                    fragment.deviceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    fragment.deviceList.setAdapter(fragment.adapter);
                    fragment.telvetorLogo.setVisibility(View.VISIBLE);
                    AppGlobals.deviceName = fragment.deviceItems.get(0);
                    AppGlobals.deviceModel = fragment.pendingDevices.get(0).getAliasName();
                    AppGlobals.modelType = fragment.pendingDevices.get(0).getType();
                    AppGlobals.gatewayIp = fragment.pendingDevices.get(0).getIP();
                    AppGlobals.firmwareVersion = fragment.pendingDevices.get(0).getFirmwareVersion();
                    AppGlobals.agentVersion = fragment.pendingDevices.get(0).getAgentVersion();
                    AppGlobals.isLoggedIn = fragment.pendingDevices.get(0).getLoginAccountFlag() == 1;
                    AppGlobals.brand = fragment.pendingDevices.get(0).getCustomer();
                    AppGlobals.logoIndex = fragment.pendingDevices.get(0).getTheme();
                    fragment.deviceList.setEnabled(false);
                    fragment.deviceList.setOnItemClickListener(new LoginItemClickListener(this));


                    // A limit of 0 starts the login at once. An AsyncTask instance can execute
                    // only once, so loginTask has to be a fresh task each time this runs.
                    if (fragment.pendingDevices.get(0).getLimitLogin() == 0) {
                        fragment.loginTask.execute(new String[0]);
                    }
                    else
                    {
                        // With a nonzero limit, touches come back and the list is enabled, so
                        // LoginItemClickListener can handle a later tap.
                        fragment.activity.getWindow().clearFlags(LayoutParams.FLAG_NOT_TOUCHABLE);
                        fragment.loadingProgressBar.setVisibility(View.GONE);
                        fragment.deviceList.setEnabled(true);
                        fragment.showLoginLimitDialog();
                    }
                }
                else if (fragment.deviceItems.size() == 0) {

                        // Reached when every gateway found was type 1. This branch does not clear
                        // the untouchable flag itself.
                        fragment.startRefreshTimer();

                }
                else if (fragment.deviceItems.size() > 1) { //found multi gateways

                    fragment.telvetorLogo.setImageResource(AppGlobals.getBrandLogo());
                    // With several gateways, touches come back and the user picks one through
                    // SelectItemClickListener.
                    fragment.activity.getWindow().clearFlags(LayoutParams.FLAG_NOT_TOUCHABLE);
                    fragment.loadingProgressBar.setVisibility(View.GONE);

                    fragment.loadingIndicatorText.setVisibility(View.GONE);
                    fragment.loadingProgressText.setVisibility(View.GONE);
                    fragment.noDeviceLoadingText.setVisibility(View.GONE);
                    fragment.noDeviceLoadingImage.setVisibility(View.GONE);

                    fragment.productTourLink.setVisibility(View.GONE);
                    fragment.adapter = new FoundGatewayListAdapter(fragment.activity, fragment.pendingDevices);
                    fragment.deviceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    fragment.deviceList.setAdapter(fragment.adapter);
                    fragment.deviceList.setOnItemClickListener(new SelectItemClickListener(this));

                }
            }
            catch (Exception e)
            {
                // Any exception in the branches above lands here. It blocks touches, shows
                // progress, clears scanning and asks the listener to show DEVICELISTFRAGMENT
                // again.
                Log.e(DeviceListFragment.TAG,"SearchTask doInBackground crash");
                fragment.activity.getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE, LayoutParams.FLAG_NOT_TOUCHABLE);
                fragment.loadingProgressBar.setVisibility(View.VISIBLE);
                AppGlobals.scanning = false;
                fragment.fragmentListener.showFragment(FragmentId.DEVICELISTFRAGMENT);
            }

        }
        else  //failed to find any gateway
        {

            // A false result means no controller or a null gateway list. The retry UI is set up,
            // then the activity is finished if the fragment is still attached.
            Log.d(DeviceListFragment.TAG, "JNICALL NULL");

            if (fragment.countDownTimer != null) {
                fragment.countDownTimer.cancel();
            }
            if (DeviceListFragment.refreshTimer != null) {
                DeviceListFragment.refreshTimer.cancel();
            }

            fragment.noDeviceRefreshRipple.setEnabled(true);
            fragment.noDeviceLoadingImage.setImageResource(R.drawable.retry_device);
            fragment.noDeviceLoadingImage.setVisibility(View.VISIBLE);
            fragment.activity.getWindow().clearFlags(LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgressBar.setVisibility(View.GONE);
            fragment.loadingIndicatorText.setVisibility(View.GONE);
            fragment.noDeviceLoadingText.setVisibility(View.VISIBLE);
            fragment.noDeviceLoadingText.setText(fragment.activity.getResources().getString(R.string.no_device_found_fragment_title));
            fragment.loadingProgressText.setText(fragment.activity.getResources().getString(R.string.no_device_found_fragment_retry));
            fragment.productTourLink.setVisibility(View.VISIBLE);

            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
        AppGlobals.scanning = false;
    }

    @Override
    protected void onCancelled()
    {
        // AsyncTask calls this instead of onPostExecute after a cancel, so handleResult never runs
        // and AppGlobals.scanning is not reset here. The lists are cleared only when
        // AppGlobals.showProgress is false.
        Log.d(DeviceListFragment.TAG, "[SearchTask]onCancelled()");
        super.onCancelled();
        if (!AppGlobals.showProgress) {
            if (fragment.pendingDevices != null) {
                fragment.pendingDevices.clear();
            }
            if (fragment.deviceItems != null) {
                fragment.deviceItems.clear();
            }

        }
    }


}
