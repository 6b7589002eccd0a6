/*
 * Shows the devices found by a scan and lets the user add them or leave the screen. onAttach takes
 * the host callbacks and, on phones, the shared toolbar, drawer and controller from
 * PhoneMainActivity. onCreateView then reads the channel-2 arguments, binds the views and starts a
 * GetWiFiApplyListTask that is given this fragment. The toolbar refresh item and the refresh
 * ripple both empty the list and start a new scan task. The add ripple blocks window touches,
 * shows the progress bar and starts a SetWiFiApplyListTask. AppGlobals.selectedChannel and
 * AppGlobals.scanning are global state shared with the rest of the program.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;

/**
 * AppGlobals.selectedChannel decides where the toolbar icon, cancel and back lead. Channel 1 leads
 * to the gateway info screen. Channel 2 returns deviceProfile, devicePosition and deviceList to
 * the host. Channel 0 and any other value lead to the home network screen.
 */
public class AddDeviceFragment extends Fragment {

    public static final String TAG = AddDeviceFragment.class.getSimpleName();

    private int deviceType;
    Activity activity;
    private PageSelectListener activityListener;
    ImageView detectIcon;
    ImageView loadingImage;
    Button addButton;
    Button cancelButton;
    ProgressBar loadingProgress;
    TextView loadingIndicator;
    TextView loadingText;
    TextView waitText;
    ImageView notificationIcon;
    TextView notificationText;
    RippleView refreshRipple;
    private RippleView addRipple;
    private RippleView cancelRipple;
    TextView refreshDescription;
    TextView refreshRetry;
    DrawerLayout drawerLayout;
    ProfileEditCallback fragmentCallback;

    ListView devicesList;
    /**
     * These lists are package-visible, so the task classes that receive this fragment can use
     * them. A refresh clears foundDevices but leaves pendingDevices as it is.
     */
    ArrayList<EndDeviceProfile> foundDevices = new ArrayList();
    ArrayList<AddDeviceItemHolder> pendingDevices = new ArrayList();

    int devicePosition;

    /**
     * Starts as an empty profile. It is replaced from the arguments only when selectedChannel is 2
     * at view creation, and it is handed back unchanged through onDeviceListChanged.
     */
    EndDeviceProfile deviceProfile = new EndDeviceProfile();

    /**
     * Raw list read from the "device_list" argument in channel 2. The host receives it back as it
     * was read.
     */
    ArrayList deviceList = new ArrayList();

    /**
     * A new task object is created for every scan, and this field then points to the newest one.
     */
    GetWiFiApplyListTask scanTask;
    DeviceController mainNavigator;
    private Toolbar toolbar;

    ArrayList<EndDeviceProfile> devices;

    AddDeviceItemHolder deviceSource;

    CountDownTimer countDownTimer;

    /**
     * Kept from onCreateOptionsMenu so that code outside that method can enable the item; it
     * starts disabled.
     */
    MenuItem refreshMenuItem;

    /**
     * toolbar is assigned only in onAttach and only on phones, so on other devices this method
     * does nothing. For a selectedChannel other than 0, 1 or 2, the navigation icon and its
     * listener are left unchanged, and only the menu listener is installed.
     */
    private void setupToolbar() {
        if (toolbar != null) {
            if (AppGlobals.isPhone) {
                switch (AppGlobals.selectedChannel) {
                    case 0: {
                        toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 8388611 is Gravity.START
                                drawerLayout.openDrawer(8388611);

                            }
                        });

                        break;
                    }
                    case 1: {
                        toolbar.setNavigationIcon(R.drawable.icon_back);

                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                fragmentCallback
                                        .showFragment(FragmentId.GATEWAYINFOFRAGMENT);

                            }
                        });

                        break;
                    }

                    case 2: {
                        toolbar.setNavigationIcon(R.drawable.icon_back);
                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The channel is reset to 0 before the callback runs, so any code
                                // reached through onDeviceListChanged reads the default channel.
                                AppGlobals.selectedChannel = 0;
                                fragmentCallback.onDeviceListChanged(
                                        deviceProfile, devicePosition,
                                        deviceList);
                            }
                        });

                        break;
                    }
                }
            }

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // No scan starts while AppGlobals.scanning is set. Otherwise the old results
                    // are cleared first, and devices must be non-null by then or clear() throws.
                    if (!AppGlobals.scanning) {
                        // The adapter is detached first, so the ListView stops drawing rows from
                        // lists that are about to be emptied.
                        devicesList.setAdapter(null);
                        devices.clear();
                        foundDevices.clear();

                        scanTask = new GetWiFiApplyListTask(AddDeviceFragment.this);
                        scanTask.execute();
                    }

                    // Returning false reports the menu click as not consumed, whether or not a
                    // scan was started.
                    return false;
                }

            });
        }
    }

    /**
     * The host activity must implement both PageSelectListener and ProfileEditCallback, or these casts
     * throw ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        activityListener = (PageSelectListener) activity;
        fragmentCallback = (ProfileEditCallback) activity;

        // Only phones fetch these from PhoneMainActivity. On other devices toolbar and
        // drawerLayout stay null, and setupToolbar skips all of its work.
        if (AppGlobals.isPhone) {
            mainNavigator = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
            drawerLayout = PhoneMainActivity.getDrawerLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the framework never calls onCreateOptionsMenu, and the refresh item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh, menu);
        // getItem(0) relies on the refresh item being the first entry in menu_refresh.
        refreshMenuItem = menu.getItem(0);
        refreshMenuItem.setEnabled(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_device, container,
                false);

        // setupToolbar runs before the views below are found. This works because its listeners
        // read devicesList only when clicked, and by then it is set.
        setupToolbar();

        Bundle bundle = getArguments();

        // For channel 2 the fragment must have been given arguments under these keys. If
        // getArguments returns null, the first read throws NullPointerException.
        if (AppGlobals.selectedChannel == 2) {
            deviceProfile = (EndDeviceProfile) bundle
                    .getSerializable("device_profile");

            devicePosition = bundle.getInt("device_position");

            deviceType = bundle.getInt("device_type");

            deviceList = (ArrayList) bundle.getSerializable("device_list");
        }

        devicesList = (ListView) root.findViewById(R.id.add_devices_list);
        loadingProgress = (ProgressBar) root
                .findViewById(R.id.add_device_loading_progressbar);
        loadingText = (TextView) root
                .findViewById(R.id.add_device_loading_progressbar_text);
        loadingIndicator = (TextView) root
                .findViewById(R.id.add_device_loading_progressbar_indicator);
        notificationText = (TextView) root
                .findViewById(R.id.add_device_notification);
        notificationIcon = (ImageView) root
                .findViewById(R.id.add_device_notification_icon);
        refreshRipple = (RippleView) root
                .findViewById(R.id.add_device_refresh_ripple);
        refreshDescription = (TextView) root
                .findViewById(R.id.add_device_refresh_description);
        refreshRetry = (TextView) root
                .findViewById(R.id.add_device_refresh_retry);
        detectIcon = (ImageView) root.findViewById(R.id.add_device_dectet_icon);
        loadingImage = (ImageView) root
                .findViewById(R.id.add_device_loading_image);
        waitText = (TextView) root.findViewById(R.id.add_device_wait_text);
        addButton = (Button) root.findViewById(R.id.add_device_add);
        cancelButton = (Button) root.findViewById(R.id.add_device_canecl);
        addRipple = (RippleView) root.findViewById(R.id.add_device_add_ripple);
        cancelRipple = (RippleView) root
                .findViewById(R.id.add_device_canecl_ripple);

        refreshRipple
                .setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

                    // Unlike the toolbar menu item, this handler does not check AppGlobals.scanning
                    // before starting a scan.
                    @Override
                    public void onComplete(RippleView rippleView) {
                        devicesList.setAdapter(null);
                        devices.clear();
                        foundDevices.clear();

                        scanTask = new GetWiFiApplyListTask(
                                AddDeviceFragment.this);
                        scanTask.execute();
                    }
                });

        addRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {

                // FLAG_NOT_TOUCHABLE makes the whole host window ignore touches while the apply
                // task runs, and nothing in this class clears it again.
                activity.getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                loadingProgress.setVisibility(View.VISIBLE);

                SetWiFiApplyListTask setWiFiDeviceApply = new SetWiFiApplyListTask(AddDeviceFragment.this);

                setWiFiDeviceApply.execute();
            }
        });

        cancelRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                Log.d(TAG, "mAddDeviceCalledStack = " + AppGlobals.selectedChannel);
                switch (AppGlobals.selectedChannel) {
                    case 0: {
                        fragmentCallback
                                .showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                        break;
                    }
                    case 1: {
                        fragmentCallback
                                .showFragment(FragmentId.GATEWAYINFOFRAGMENT);
                        break;
                    }

                    // return ends the handler here. Nothing follows the switch, so it behaves the
                    // same as break.
                    case 2: {
                        AppGlobals.selectedChannel = 0;
                        fragmentCallback.onDeviceListChanged(deviceProfile,
                                devicePosition, deviceList);

                        return;
                    }

                    default: {
                        fragmentCallback
                                .showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                        break;
                    }
                }

            }

        });

        // Every view creation starts a scan, without checking AppGlobals.scanning.
        scanTask = new GetWiFiApplyListTask(this);
        scanTask.execute();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar belongs to the host activity, so its navigation and menu listeners are
        // installed again on every resume to match the current selectedChannel.
        setupToolbar();

        Log.d(TAG, "mAdd Device Called Stack = " + AppGlobals.selectedChannel);
    }

    @SuppressWarnings("unchecked")
    public void onBackPressed() {
        Log.d(TAG, "mAddDeviceCalledStack = " + AppGlobals.selectedChannel);
        switch (AppGlobals.selectedChannel) {
            case 0: {
                fragmentCallback.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                break;
            }
            case 1: {
                fragmentCallback.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
                break;
            }
            case 2: {
                AppGlobals.selectedChannel = 0;
                fragmentCallback.onDeviceListChanged(deviceProfile,
                        devicePosition, deviceList);
                break;
            }
            default: {
                fragmentCallback.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                break;
            }
        }

    }
}
