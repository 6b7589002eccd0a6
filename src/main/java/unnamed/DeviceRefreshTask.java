/*
 * Rebuilds the fragment's device lists in one pass. onPreExecute, on the UI thread, clears the
 * fragment's derived lists and counters and, if asked, blocks touch and shows a progress bar.
 * loadDeviceItems runs in the background and fills those lists, either from the cached ListsHolder
 * or from the controller APIs. onPostResult, back on the UI thread, decides which tabs show,
 * gathers devices for the apply dialog and redraws the selected tab. All state is shared with the
 * fragment directly, and AppGlobals.scanning and fragment.initialized bracket the run, so the menu
 * and the tab listeners ignore clicks until it finishes.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

class DeviceRefreshTask extends AsyncTask<String, Integer, Boolean> {
    final MyHomeNetworkFragment fragment;

    /**
     * Running number of L2 neighbor entries. Each entry's channel takes the value after the
     * increment, so entries are numbered 1, 2, 3 in list order. The count is reset in onPreExecute
     * and again at the end of onPostResult.
     */
    int entryCount = 0;

    /**
     * Reset for each device, and set once any device names this device's MAC as its neighbor.
     */
    boolean hasNeighbor = false;

    /**
     * When true, both the device list and the block profiles are read from modelStore and nothing
     * is fetched or written back.
     */
    boolean useTemporary = false;

    /**
     * Drives the touch block and loading bar in onPreExecute and the one-second delayed clear in
     * onPostResult.
     */
    boolean showProgress = false;

    /**
     * Incremented for each device added to pendingDevices during loadDeviceItems.
     */
    int newDeviceCount = 0;

    /**
     * Holds the last end-device list as items and the last block-profile list as others. It is
     * written after a fresh fetch and read when useTemporary is set.
     */
    private ListsHolder modelStore;

    @Override
    protected Boolean doInBackground(String[] objects) {
        return loadDeviceItems(objects);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        onPostResult(aBoolean);
    }

    /**
     * DevicePollStartRunnable and the Refresh menu item both pass the fragment's profileStore and
     * useTemporary false; only showProgress differs between them.
     */
    public DeviceRefreshTask(final MyHomeNetworkFragment fragment, final boolean showProgress, final boolean useTemporary, final ListsHolder modelStore) {
        this.fragment = fragment;
        this.showProgress = showProgress;
        this.useTemporary = useTemporary;
        this.modelStore = modelStore;
    }

    /**
     * Runs off the UI thread and returns false only when drawerController is null. A null device
     * list still returns true, but it skips the device scan and the block-profile step, and
     * onPostResult then sends the host to the device list screen.
     */
    protected Boolean loadDeviceItems(String... params) {
        Log.d(MyHomeNetworkFragment.TAG, "[GetDeviceItems]doInBackground()");
        Boolean result;

        if (fragment.drawerController != null) {
            if (useTemporary) {
                Log.d(MyHomeNetworkFragment.TAG, "Using TemporaryDeviceItemsList!!");
                fragment.endDevices = modelStore.getItems();
            } else {
                Log.d(MyHomeNetworkFragment.TAG, "get DeviceItemsList from jni!!");
                fragment.endDevices = fragment.drawerController.getEndDeviceApi().getTotalEndDevices();
                // Caching the fresh list lets a later task with useTemporary rebuild the same view
                // without calling the controller.
                modelStore.setItems(fragment.endDevices);
            }

            if (fragment.endDevices != null) {
                for (int i = 0; i < fragment.endDevices.size(); i++) {
                    hasNeighbor = false;
                    // Reassigned on every iteration, so after the loop it is true only if the last
                    // device's RSSI flag is 1; an empty list leaves it unchanged.
                    AppGlobals.isTabletLayout = fragment.endDevices.get(i).getRssiRealFlag() == 1;

                    // Only devices whose capability type is L2Device, ignoring case, go to
                    // unusedList and through the neighbor scan and the pending check. The guest
                    // count below applies to every device.
                    if (fragment.endDevices.get(i).getCapabilityType().equalsIgnoreCase("L2Device")) {
                        fragment.unusedList.add(fragment.endDevices.get(i));

                        //Layer 2 device type
                         WifiChannelEntry entry = new WifiChannelEntry();
                         int neighborCount = 0;
                         // Scans every device, including device i itself, for a neighbor equal to
                         // device i's MAC. For example, if B and C both name A as their neighbor,
                         // A's entry gets bssid set to A's user-defined name, ssid set to A's MAC,
                         // items holding B's and C's MACs, and margin 2, the final neighborCount.
                         for (int j = 0; j < fragment.endDevices.size(); j++) {
                             if (fragment.endDevices.get(i).getMAC().equals(fragment.endDevices.get(j).getNeighbor())) {
                                 neighborCount++;
                                 hasNeighbor = true;
                                 entry.setBssid(fragment.endDevices.get(i).getUserDefineName());
                                 entry.setSsid(fragment.endDevices.get(i).getMAC());
                                 entry.getItems().add(fragment.endDevices.get(j).getMAC());
                                 entry.setMargin(neighborCount);
                             }
                         }

                         // A device counts as pending only with WiFiAutoConfigApprove 0 and a name
                         // that ModelUtil.matchesExtraModel accepts.
                         if (fragment.endDevices.get(i).getWiFiAutoConfigApprove() == 0) {
                             if (ModelUtil.matchesExtraModel(fragment.endDevices.get(i).getName())) {
                                 newDeviceCount++;
                                 // pendingDevices feeds both apply-dialog branches in
                                 // onPostResult.
                                 fragment.pendingDevices.add(fragment.endDevices.get(i));
                             }
                         }

                         //Only L2 devices that have neighbors get an entry
                         if (hasNeighbor) {
                             entryCount++;
                             entry.setChannel(entryCount);
                             fragment.wifiDevices.add(entry);
                         }
                    }

                    // tabIndex counts devices in guest group 1, across all device types;
                    // onPostResult shows the guest tab only when it is above zero.
                    if (fragment.endDevices.get(i).getGuestGroup() == 1) {
                        fragment.tabIndex += 1;
                    }
                }

                // Block profiles follow the same source choice as the device list. The fetch takes
                // endDevices as input, so it has to run after that list is set.
                if (useTemporary) {
                    Log.d(MyHomeNetworkFragment.TAG, "Using TemporaryPCBlockProfileList!!");
                    fragment.blockedDevices = modelStore.getOthers();
                } else {
                    Log.d(MyHomeNetworkFragment.TAG, "get PCBlockProfileList from jni!!");
                    // Advanced mode uses the PC-mode variant of the block-profile call; both
                    // variants receive the current device list.
                    if (AppGlobals.isAdvancedMode()) {
                        fragment.blockedDevices = fragment.drawerController.getProfileApi().getBlockProfilesForPcMode(fragment.endDevices);
                    } else {
                        fragment.blockedDevices = fragment.drawerController.getProfileApi().getBlockProfiles(fragment.endDevices);
                    }
                    modelStore.setOthers(fragment.blockedDevices);
                }
                // Matches each block profile to devices by exact MAC string and copies its block
                // flag onto every match. Devices without a matching profile are not touched.
                for (int i = 0; i < fragment.blockedDevices.size(); i++) {
                    Log.d(MyHomeNetworkFragment.TAG, "parental contorl block profile mac = " + fragment.blockedDevices.get(i).getDeviceMAC());
                    Log.d(MyHomeNetworkFragment.TAG, "parental contorl block profile block status = " + fragment.blockedDevices.get(i).isBlock());

                    for (int j = 0; j < fragment.endDevices.size(); j++) {
                        if (fragment.blockedDevices.get(i).getDeviceMAC().equals(fragment.endDevices.get(j).getMAC())) {
                            fragment.endDevices.get(j).setParentalControlBlocking(fragment.blockedDevices.get(i).isBlock());
                        }
                    }
                }

                result = true;
            } else {
                Log.d(MyHomeNetworkFragment.TAG, "endDeviceList is null");
                result = true;
            }
        } else {
            Log.d(MyHomeNetworkFragment.TAG, "JNICall is null");
            result = false;
        }

        return result;
    }

    /**
     * Runs on the UI thread. A false result or an empty device list sends the host to the device
     * list screen, but the tab strip, the tab redraw and the cleanup below still run in every
     * case.
     */
    protected void onPostResult(Boolean result) {
        Log.d(MyHomeNetworkFragment.TAG, "[GetDeviceItems]onPostExecute()");

        if (result) {
            Log.d(MyHomeNetworkFragment.TAG, "Guest WiFi Client Size = " + fragment.tabIndex);
            Log.d(MyHomeNetworkFragment.TAG, "L2 Group Device Size = " + fragment.wifiDevices.size());
            Log.d(MyHomeNetworkFragment.TAG, "L2 Device Size = " + fragment.unusedList.size());
            Log.d(MyHomeNetworkFragment.TAG, "AppConfigs.myHomeNetworkTabIndex = " + AppGlobals.orientation);
            if (fragment.endDevices != null && fragment.endDevices.size() > 0) {
                if (fragment.tabIndex > 0) {
                    fragment.guestTabLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.guestTabLayout.setVisibility(View.GONE);
                    // If the guest tab is hidden while it is the stored selection, the selection
                    // falls back to the home tab before the switch below draws it.
                    if (AppGlobals.orientation == 1) {
                        AppGlobals.orientation = 0;
                    }
                }

                if (fragment.unusedList.size() > 0) {
                    fragment.thirdTabLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.thirdTabLayout.setVisibility(View.GONE);
                    // Same fallback for the third tab: orientation 2 with no L2 devices becomes 0.
                    if (AppGlobals.orientation == 2) {
                        AppGlobals.orientation = 0;
                    }
                }

                // A value of 2201 selects pending devices whose new-device flag is 1. Any other
                // value compares the pending devices against the unauthorized list kept by the
                // fragment.
                if (AppGlobals.featureInfo.getNewDeviceChecked() == 2201) {
                    for (int i = 0; i < fragment.pendingDevices.size(); i++) {
                        if (fragment.pendingDevices.get(i).getNewDeviceFlag() == 1) {
                            fragment.selectedDevices.add(fragment.pendingDevices.get(i));
                        }
                    }
                    // The dialog opens only when something was selected and
                    // AppGlobals.isNetworkAvailable is false; both dialog buttons clear that flag
                    // again.
                    if (fragment.selectedDevices.size() > 0 && !AppGlobals.isNetworkAvailable) {
                        fragment.showApplyDialog();
                    }
                } else {
                    // These calls run before the comparison below, which reads
                    // fragment.unauthorizedDevices.
                    fragment.initDbHelper();
                    fragment.loadUnauthorizedCursor();
                    fragment.readUnauthorizedDevices();

                    ArrayList<KeyValuePair> pendingList = new ArrayList<KeyValuePair>();
                    ArrayList<KeyValuePair> noAuthList = new ArrayList<KeyValuePair>();

                    // With stored entries, a pending device is selected only if its MAC, compared
                    // ignoring case, is absent from the stored list, and it is rebuilt as a new
                    // profile holding just MAC and name. For example, pending A and B with A
                    // already stored selects only B. With nothing stored, every pending device is
                    // selected as it is.
                    if (fragment.unauthorizedDevices.size() > 0) {
                        Log.d(MyHomeNetworkFragment.TAG, "start compare db and un auth list");

                        for (int i = 0; i < fragment.pendingDevices.size(); i++) {
                            KeyValuePair keyValuePair = new KeyValuePair();
                            keyValuePair.setKey(fragment.pendingDevices.get(i).getMAC());
                            keyValuePair.setValue(fragment.pendingDevices.get(i).getName());

                            pendingList.add(keyValuePair);
                        }

                        for (KeyValuePair keyValuePair : pendingList) {
                            boolean isExist = false;

                            for (KeyValuePair deviceItem : fragment.unauthorizedDevices) {
                                if (keyValuePair.getKey().equalsIgnoreCase(deviceItem.getKey())) {
                                    isExist = true;
                                }
                            }

                            if (!isExist) {
                                noAuthList.add(keyValuePair);
                            }
                        }

                        Log.d(MyHomeNetworkFragment.TAG, "found new unauthorized device size = " + noAuthList.size());
                        if (noAuthList.size() > 0 ) {
                            for (int j = 0; j < noAuthList.size(); j++) {
                                EndDeviceProfile endDeviceProfile = new EndDeviceProfile();
                                endDeviceProfile.setMAC(noAuthList.get(j).getKey());
                                endDeviceProfile.setName(noAuthList.get(j).getValue());

                                fragment.selectedDevices.add(endDeviceProfile);
                            }
                        }

                        if (fragment.selectedDevices.size() > 0 && !AppGlobals.isNetworkAvailable) {
                            fragment.showApplyDialog();
                        }
                    } else {
                        for (int i = 0; i < fragment.pendingDevices.size(); i++) {
                            fragment.selectedDevices.add(fragment.pendingDevices.get(i));
                        }

                        if (fragment.selectedDevices.size() > 0 && !AppGlobals.isNetworkAvailable) {
                            fragment.showApplyDialog();
                        }
                    }
                }
            } else {
                Log.d(MyHomeNetworkFragment.TAG, "end device list is null !!!!!");
                fragment.hostCallbacks.showFragment(FragmentId.DEVICELISTFRAGMENT);
            }
        } else {
            fragment.hostCallbacks.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }

        // The tab strip is shown even after a failure. Orientation values other than 0, 1 and 2
        // match no case, and then no tab is redrawn.
        fragment.myNetworkTabLayout.setVisibility(View.VISIBLE);

        switch (AppGlobals.orientation) {
            case 0: {
                // With both other tabs hidden, the home title is drawn unselected and without an
                // underline, and the other titles are left as they are; HomeTabClickListener does
                // the same.
                if (fragment.guestTabLayout.getVisibility() == View.GONE && fragment.thirdTabLayout.getVisibility() == View.GONE) {
                    fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
                    fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                    fragment.homeTabLine.setVisibility(View.GONE);
                } else {
                    fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
                    fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
                    fragment.homeTabLine.setVisibility(View.VISIBLE);
                    fragment.guestTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_guest_network));
                    fragment.guestTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                    fragment.guestTabLine.setVisibility(View.GONE);
                    fragment.thirdTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_telvetor_network));
                    fragment.thirdTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                    fragment.thirdTabLine.setVisibility(View.GONE);
                }
                AppGlobals.orientation = 0;
                fragment.showNormalDevices(fragment.rootView);
                break;
            }
            case 1: {
                fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
                fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.homeTabLine.setVisibility(View.GONE);
                fragment.guestTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_guest_network));
                fragment.guestTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
                fragment.guestTabLine.setVisibility(View.VISIBLE);
                fragment.thirdTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_telvetor_network));
                fragment.thirdTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.thirdTabLine.setVisibility(View.GONE);
                AppGlobals.orientation = 1;
                fragment.showGuestDevices(fragment.rootView);
                break;
            }
            case 2: {
                fragment.homeTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_home_network));
                fragment.homeTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.homeTabLine.setVisibility(View.GONE);
                fragment.guestTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_guest_network));
                fragment.guestTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
                fragment.guestTabLine.setVisibility(View.GONE);
                fragment.thirdTabTitle.setText(fragment.activity.getResources().getString(R.string.my_home_network_tab_telvetor_network));
                fragment.thirdTabTitle.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
                fragment.thirdTabLine.setVisibility(View.VISIBLE);
                AppGlobals.orientation = 2;
                fragment.showL2Devices(fragment.rootView);
                break;
            }
        }

        // Resetting the counter here as well as in onPreExecute means the task's numbering starts
        // from zero if it is reused.
        entryCount = 0;
        // The touch block is lifted at once. When progress was shown, the bar stays visible for
        // another second until DeviceRefreshClearRunnable hides it and clears the flag again.
        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (showProgress) {
            new Handler().postDelayed(new DeviceRefreshClearRunnable(this), 1000);
        }
        // Clearing scanning re-enables the Refresh and Info menu items, and setting initialized
        // re-enables the tab click listeners.
        AppGlobals.scanning = false;
        fragment.initialized = true;
    }

    /**
     * Every derived list and counter is cleared here because loadDeviceItems and onPostResult only
     * append to them; without this, each refresh would repeat the previous run's entries.
     */
    @Override
    protected void onPreExecute() {
        Log.d(MyHomeNetworkFragment.TAG, "[GetDeviceItems]onPreExecute()");
        super.onPreExecute();
        fragment.initialized = false;
        AppGlobals.scanning = true;
        fragment.wifiDevices.clear();
        fragment.unusedList.clear();
        fragment.pendingDevices.clear();
        fragment.selectedDevices.clear();
        fragment.blockedDevices.clear();
        entryCount = 0;
        hasNeighbor = false;
        fragment.tabIndex = 0;

        // Blocks all touches on the window while the progress bar shows; onPostResult and
        // DeviceRefreshClearRunnable lift the block.
        if (showProgress) {
            fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
