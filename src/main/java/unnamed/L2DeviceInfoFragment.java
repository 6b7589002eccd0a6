/*
 * Shows one device from a list passed in as fragment arguments: its name, type icon, address and
 * radio details, split into a basic tab and a Wi-Fi tab. onAttach gets the host activity and the
 * shared toolbar and controller. onCreateView reads the profile, list and position from the
 * arguments and fills the views. The selected tab is kept in AppGlobals.selectedSignal, so it
 * survives the view being rebuilt. Name editing, the reboot dialogs and toolbar clicks go through
 * listener classes that hold this fragment and call back into its package-private methods.
 * onPause, onResume and onBackPressed each log an AspectJ join point before doing their work.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;
import android.view.WindowManager;
import android.content.Context;

public class L2DeviceInfoFragment extends Fragment {
    /**
     * Log tag set in the static block to the class's simple name, after the join points are built.
     */
    public static final String TAG;
    static String cachedLabel;
    /**
     * Index read from the "device_position" argument in onCreateView.
     */
    int devicePosition;
    /**
     * True when the profile's L2 Wi-Fi status is above zero. It sets both the switch's checked
     * state and its on/off background.
     */
    boolean wifiEnabled;
    /**
     * True when the profile's L2 auto-config value is above zero; any value of zero or below gives
     * false.
     */
    private boolean l2AutoConfigEnabled;
    /**
     * Item at index 0 of menu_l2_device. It is null until onCreateOptionsMenu runs, and it is
     * visible only for extra or WAP models.
     */
    MenuItem firstMenuItem;
    /**
     * Item at index 1, switched between the edit icon and the done icon. setNameStatus checks it
     * for null before use.
     */
    MenuItem editMenuItem;
    AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Replaced by the "device_profile" argument in onCreateView. onCreateOptionsMenu reads its
     * name, so whichever profile is held when the menu is built decides whether the first item
     * shows.
     */
    EndDeviceProfile deviceProfile = new EndDeviceProfile();
    /**
     * Other devices from the "device_list" argument. An entry whose neighbor value matches this
     * device's MAC is listed as a neighbor on the Wi-Fi tab.
     */
    ArrayList deviceList = new ArrayList();
    private Bundle arguments;
    InputMethodManager inputMethodManager;
    /**
     * Built in onAttach with a regex character class that matches any single quote, backtick,
     * double quote, angle bracket, caret, dollar or ampersand.
     */
    InputValidator inputValidator;
    TextView countdownText;
    /**
     * The host activity cast to the callback type. It is used to move to the home network page on
     * back.
     */
    ProfileEditCallback pageSwitcher;
    /**
     * Text form of the name length limit, kept equal to the LengthFilter set on nameEditText: "30"
     * or "20".
     */
    String maxNameLength = "30";
    Activity activity;
    private View rootView;
    private ImageView deviceImage;
    TextView deviceNameText;
    private LinearLayout deviceTabLayout;
    private LinearLayout basicTabLayout;
    private LinearLayout wifiTabLayout;
    private ImageView basicTabIcon;
    private ImageView wifiTabIcon;
    private TextView basicTabTitle;
    private TextView wifiTabTitle;
    private View basicTabLine;
    private View wifiTabLine;
    private TextView unauthorizedText;
    private TextView ipAddressText;
    private TextView macAddressText;
    private TextView linkRateText;
    private TextView rssiText;
    private TextView linkRate24gText;
    private TextView linkRate5gText;
    private LinearLayout unauthorizedLayout;
    private LinearLayout ipLayout;
    private LinearLayout macLayout;
    private LinearLayout linkRateLayout;
    private LinearLayout rssiLayout;
    private LinearLayout linkRate24gLayout;
    private LinearLayout fiveGLinkRateLayout;
    private TextView neighborsTitle;
    private TextView neighborsText;
    private TextView channel24gText;
    private TextView channel5gText;
    private LinearLayout wifiSwitchLayout;
    private LinearLayout neighborsLayout;
    private LinearLayout channel24gLayout;
    private LinearLayout channel5gLayout;
    /**
     * Host type shifted to start at zero, so host type 1 gives 0 and host type 12 gives 11.
     */
    private int hostTypeIndex;
    /**
     * Set only when AppGlobals.isPhone, from PhoneMainActivity's shared toolbar. setupToolbar
     * skips all work while it is null.
     */
    Toolbar toolbar;
    private Menu menu;
    ProgressBar loadingProgressBar;
    EditText nameEditText;
    TextView nameHintText;
    TextView nameErrorText;
    /**
     * Taken from PhoneMainActivity on phones only, and left null otherwise.
     */
    DeviceController deviceController;
    /**
     * Handler subclass that holds this fragment.
     */
    Handler handler = new RebootCountdownHandler(this);
    CountDownTimer countDownTimer;
    Switch wifiSwitch;
    /**
     * Static join point descriptions for onPause, onResume and onBackPressed, filled by
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // The join point parts must exist before any instance's lifecycle method builds a
        // JoinPoint from them, so they are made in class initialisation.
        ajc$preClinit();
        TAG = L2DeviceInfoFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host activity must implement ProfileEditCallback, or this cast throws ClassCastException
        // at attach time.
        this.pageSwitcher = (ProfileEditCallback) activity;
        // The input method service is fetched through the application context. Later calls use it
        // to hide the soft keyboard by the toolbar's window token.
        this.inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toolbar and controller are only wired on phones. On other layouts both stay null, and
        // setupToolbar does nothing.
        if (AppGlobals.isPhone) {
            this.deviceController = PhoneMainActivity.getDeviceController();
            this.toolbar = PhoneMainActivity.getToolbar();
        }
        this.inputValidator = new InputValidator();
        // The pattern is a regex bracket expression, so each listed character is matched on its
        // own, not as a sequence.
        this.inputValidator.setPattern("['`\"<>^$&]");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag the framework never calls onCreateOptionsMenu for this fragment, and
        // both menu item fields stay null.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_l2_device, menu);
        this.menu = menu;
        // The menu resource must declare at least two items, or getItem throws
        // IndexOutOfBoundsException here.
        this.firstMenuItem = menu.getItem(0);
        this.editMenuItem = menu.getItem(1);
        // The first item is shown only when the profile name is an extra model or a WAP model; for
        // every other name it is hidden.
        if (AppGlobals.chartStyle.matchesExtraModel(this.deviceProfile.getName()) || AppGlobals.chartStyle.isWapModel(this.deviceProfile.getName())) {
            this.firstMenuItem.setVisible(true);
        } else {
            this.firstMenuItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        this.rootView = layoutInflater.inflate(R.layout.fragment_l2_device_info, viewGroup, false);
        // The toolbar is set up and the views bound before the arguments are read, because the
        // code below writes to those views.
        setupToolbar();
        bindViews();
        this.arguments = getArguments();
        // Arguments must be set with a serializable "device_profile". A fragment made without
        // arguments throws NullPointerException here.
        this.deviceProfile = (EndDeviceProfile) this.arguments.getSerializable("device_profile");
        this.devicePosition = this.arguments.getInt("device_position");
        this.deviceList = (ArrayList) this.arguments.getSerializable("device_list");
        // The unauthorized row appears only for an extra-model device whose Wi-Fi auto-config
        // approval is 0. showBasicTab repeats the same rule.
        if (AppGlobals.chartStyle.matchesExtraModel(this.deviceProfile.getName())) {
            if (this.deviceProfile.getWiFiAutoConfigApprove() == 0) {
                this.unauthorizedLayout.setVisibility(View.VISIBLE);
            } else {
                this.unauthorizedLayout.setVisibility(View.GONE);
            }
        } else {
            this.unauthorizedLayout.setVisibility(View.GONE);
        }
        // A user-defined name takes priority. A null or empty one falls back to the device's
        // reported name.
        if (this.deviceProfile.getUserDefineName() == null || this.deviceProfile.getUserDefineName().isEmpty()) {
            this.deviceNameText.setText(this.deviceProfile.getName());
        } else {
            this.deviceNameText.setText(this.deviceProfile.getUserDefineName());
        }
        this.hostTypeIndex = this.deviceProfile.getHostType() - 1;
        // Host types 1 to 12 choose a drawable. Any other value leaves whatever image the layout
        // set.
        switch (this.deviceProfile.getHostType()) {
            case 1:
                this.deviceImage.setImageResource(R.drawable.info_device_pc);
                break;
            case 2:
                this.deviceImage.setImageResource(R.drawable.info_device_nb);
                break;
            case 3:
                this.deviceImage.setImageResource(R.drawable.info_device_ap);
                break;
            case 4:
                this.deviceImage.setImageResource(R.drawable.info_device_nas);
                break;
            case 5:
                this.deviceImage.setImageResource(R.drawable.info_device_pla);
                break;
            case 6:
                // Type 6 uses the extender image only when the feature info's add-extender value
                // equals 2401, and the repeater image otherwise.
                if (AppGlobals.featureInfo.getAddExtender() == 2401) {
                    this.deviceImage.setImageResource(R.drawable.info_device_extender);
                    break;
                } else {
                    this.deviceImage.setImageResource(R.drawable.info_device_repeater);
                    break;
                }
            case 7:
                this.deviceImage.setImageResource(R.drawable.info_device_smartphone);
                break;
            case 8:
                this.deviceImage.setImageResource(R.drawable.info_device_others);
                break;
            case 9:
                this.deviceImage.setImageResource(R.drawable.info_device_pad);
                break;
            case 10:
                this.deviceImage.setImageResource(R.drawable.info_device_router);
                break;
            case 11:
                this.deviceImage.setImageResource(R.drawable.info_device_watch);
                break;
            case 12:
                this.deviceImage.setImageResource(R.drawable.info_device_game);
                break;
        }
        // A negative PHY rate hides the general link rate row. Zero or more is shown as a plain
        // number, for example 866 as "866".
        if (this.deviceProfile.getPhyRate() < 0) {
            this.linkRateLayout.setVisibility(View.GONE);
        } else {
            this.linkRateLayout.setVisibility(View.VISIBLE);
            this.linkRateText.setText(String.valueOf(this.deviceProfile.getPhyRate()));
        }
        this.rssiLayout.setVisibility(View.GONE);
        this.linkRate24gLayout.setVisibility(View.GONE);
        this.fiveGLinkRateLayout.setVisibility(View.GONE);
        this.ipAddressText.setText(this.deviceProfile.getIPAddress());
        String iPAddress = this.deviceProfile.getIPAddress();
        this.ipAddressText.setClickable(true);
        this.ipAddressText.setMovementMethod(LinkMovementMethod.getInstance());
        this.ipAddressText.setText(Html.fromHtml("<a href='http://" + iPAddress + "'>" + iPAddress + "</a>"));
        this.macAddressText.setText(this.deviceProfile.getMAC());
        // The MAC is written into its view while the row stays hidden. The basic and Wi-Fi tab
        // methods also keep it hidden.
        this.macLayout.setVisibility(View.GONE);
        if (this.deviceProfile.getL2AutoConfigEnable() > 0) {
            this.l2AutoConfigEnabled = true;
        } else {
            this.l2AutoConfigEnabled = false;
        }
        if (this.deviceProfile.getL2WifiStatus() > 0) {
            this.wifiEnabled = true;
        } else {
            this.wifiEnabled = false;
        }
        // The switch's state and its custom background image are set together, so the switch does
        // not show a mismatched graphic.
        this.wifiSwitch.setChecked(this.wifiEnabled);
        if (this.wifiEnabled) {
            this.wifiSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            this.wifiSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        this.wifiSwitch.setOnClickListener(new WifiToggleClickListener(this));
        // Neighbor names are gathered by a case-insensitive match of each list entry's neighbor
        // field against this MAC. Each matching name is followed by a newline.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.deviceList.size(); i++) {
            if (((EndDeviceProfile) this.deviceList.get(i)).getNeighbor().equalsIgnoreCase(this.deviceProfile.getMAC())) {
                stringBuilder.append(((EndDeviceProfile) this.deviceList.get(i)).getUserDefineName()).append("\n");
            }
        }
        this.neighborsLayout.setVisibility(View.GONE);
        this.unauthorizedLayout.setOnClickListener(new ChannelSelectClickListener(this));
        // Wi-Fi clients hide the general link rate. WAP models show RSSI and the 5G channel only.
        // Other Wi-Fi clients show each band's channel and link rate as a pair when that band's
        // channel is non-zero. Wired devices show the general link rate and any non-zero channels.
        if (this.deviceProfile.getConnectionType().equalsIgnoreCase("WiFi")) {
            this.linkRateLayout.setVisibility(View.GONE);
            if (AppGlobals.chartStyle.isWapModel(this.deviceProfile.getName())) {
                this.rssiLayout.setVisibility(View.VISIBLE);
                this.rssiText.setText(String.valueOf(this.deviceProfile.getRssi()));
                this.channel24gLayout.setVisibility(View.GONE);
                this.linkRate24gLayout.setVisibility(View.GONE);
                this.fiveGLinkRateLayout.setVisibility(View.GONE);
                // A channel of 0 means the band is not shown, so its row is hidden.
                if (this.deviceProfile.getChannel5G() != 0) {
                    this.channel5gLayout.setVisibility(View.VISIBLE);
                    this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
                } else {
                    this.channel5gLayout.setVisibility(View.GONE);
                }
            } else {
                this.rssiLayout.setVisibility(View.GONE);
                if (this.deviceProfile.getChannel24G() != 0) {
                    this.channel24gLayout.setVisibility(View.VISIBLE);
                    this.channel24gText.setText(String.valueOf(this.deviceProfile.getChannel24G()));
                    this.linkRate24gLayout.setVisibility(View.VISIBLE);
                    this.linkRate24gText.setText(String.valueOf(this.deviceProfile.getLinkRate24G()));
                } else {
                    this.channel24gLayout.setVisibility(View.GONE);
                    this.linkRate24gLayout.setVisibility(View.GONE);
                }
                if (this.deviceProfile.getChannel5G() != 0) {
                    this.channel5gLayout.setVisibility(View.VISIBLE);
                    this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
                    this.fiveGLinkRateLayout.setVisibility(View.VISIBLE);
                    this.linkRate5gText.setText(String.valueOf(this.deviceProfile.getLinkRate5G()));
                } else {
                    this.channel5gLayout.setVisibility(View.GONE);
                    this.fiveGLinkRateLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // For wired devices both channel values are logged under TAG before the rows are set.
            Log.d(TAG, "2.4G Channel = " + this.deviceProfile.getChannel24G());
            Log.d(TAG, "5G Channel = " + this.deviceProfile.getChannel5G());
            this.linkRateLayout.setVisibility(View.VISIBLE);
            if (this.deviceProfile.getChannel24G() != 0) {
                this.channel24gLayout.setVisibility(View.VISIBLE);
                this.channel24gText.setText(String.valueOf(this.deviceProfile.getChannel24G()));
            } else {
                this.channel24gLayout.setVisibility(View.GONE);
                this.channel24gText.setText(String.valueOf(this.deviceProfile.getChannel24G()));
            }
            if (this.deviceProfile.getChannel5G() != 0) {
                this.channel5gLayout.setVisibility(View.VISIBLE);
                this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
            } else {
                this.channel5gLayout.setVisibility(View.GONE);
                this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
            }
            this.rssiLayout.setVisibility(View.GONE);
            this.linkRate24gLayout.setVisibility(View.GONE);
            this.fiveGLinkRateLayout.setVisibility(View.GONE);
        }
        // The limit is chosen from the model in AppGlobals.deviceName, not from this device's
        // name. Supported models allow 30 characters and others 20, and the string field is set to
        // match.
        if (AppGlobals.chartStyle.isSupportedModel(AppGlobals.deviceName)) {
            this.nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            this.maxNameLength = "30";
        } else {
            this.nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            this.maxNameLength = "20";
        }
        // The value 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a Done action that
        // reaches NameEditorActionListener.
        this.nameEditText.setImeOptions(6);
        this.nameEditText.setOnFocusChangeListener(new NameFocusChangeListener(this));
        this.nameEditText.setOnEditorActionListener(new NameEditorActionListener(this));
        this.nameEditText.addTextChangedListener(new L2DeviceNameTextWatcher(this));
        // A global 0 restores the basic tab, and any other value the Wi-Fi tab. The tab methods
        // write the value back on each switch.
        if (AppGlobals.selectedSignal == 0) {
            showBasicTab();
        } else {
            showWifiTab();
        }
        this.basicTabLayout.setOnClickListener(new DeviceInfoSaveClickListener(this));
        this.wifiTabLayout.setOnClickListener(new L2DeviceWifiTabClickListener(this));
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Builds the static join points for the traced lifecycle methods.
    private static void ajc$preClinit() {
        Factory factory = new Factory("L2DeviceInfoFragment.java", L2DeviceInfoFragment.class);
        // Each static part describes the execution of a public void method with no parameters. The
        // onPause, onResume and onBackPressed methods pass it to Factory.makeJP with this as both
        // the current and the target object.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.L2DeviceInfoFragment", "", "", "", "void"), 213);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.L2DeviceInfoFragment", "", "", "", "void"), 218);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.L2DeviceInfoFragment", "", "", "", "void"), 842);
    }

    @Override
    public void onPause() {
        // The join point is logged before super.onPause, so logging happens even if the superclass
        // call throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
        // The toolbar comes from a static getter on the activity, so its back icon and listeners
        // are applied again on each resume.
        setupToolbar();
        // If the name editor kept focus across the pause, the editor, hint and error lines are
        // made visible again.
        if (this.nameEditText.isFocused()) {
            this.nameEditText.setVisibility(View.VISIBLE);
            this.nameHintText.setVisibility(View.VISIBLE);
            this.nameErrorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fragment has no back-press method of its own, so this one runs only when the host activity
     * calls it.
     */
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        // While AppGlobals.scanning is set, back does nothing at all. Otherwise, if the name editor
        // has focus, back only leaves edit mode and restores the Edit menu item. If it does not,
        // back returns to the home network page.
        if (!AppGlobals.scanning) {
            // In both non-scanning paths the first menu item is enabled again before anything
            // else.
            this.firstMenuItem.setEnabled(true);
            if (this.nameEditText.isFocused()) {
                this.toolbar.setNavigationIcon(R.drawable.icon_back);
                // The keyboard is dismissed with the toolbar's window token, and the edit item
                // returns to its Edit icon and title.
                this.inputMethodManager.hideSoftInputFromWindow(this.toolbar.getApplicationWindowToken(), 0);
                this.editMenuItem.setIcon(R.drawable.icon_edit);
                this.editMenuItem.setTitle("Edit");
                this.editMenuItem.setEnabled(true);
                this.deviceNameText.setVisibility(View.VISIBLE);
                this.nameEditText.setVisibility(View.GONE);
                this.nameHintText.setVisibility(View.GONE);
                this.nameErrorText.setVisibility(View.GONE);
                return;
            }
            // With no edit in progress, back asks the host to show the home network fragment.
            this.pageSwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }

    /**
     * When z is true the name counts as valid: the done item is enabled and the hint and error
     * lines take the selected colour. When z is false the done item is disabled, the error line is
     * made visible and everything turns the error colour. In both cases str becomes the error
     * line's text.
     */
    final void setNameStatus(boolean z, String str) {
        if (z) {
            if (this.editMenuItem != null) {
                this.editMenuItem.setEnabled(true);
                this.editMenuItem.setIcon(R.drawable.icon_done);
            }
            // On the valid path the error line's visibility is left as it is, so only its text and
            // colour change.
            this.nameErrorText.setText(str);
            this.nameErrorText.setTextColor(this.activity.getResources().getColor(R.color.label_selected));
            this.nameHintText.setTextColor(this.activity.getResources().getColor(R.color.label_selected));
            this.nameEditText.setBackgroundResource(R.drawable.shadow_pass);
            return;
        }
        if (this.editMenuItem != null) {
            this.editMenuItem.setEnabled(false);
            this.editMenuItem.setIcon(R.drawable.icon_done_disable);
        }
        this.nameErrorText.setText(str);
        this.nameErrorText.setVisibility(View.VISIBLE);
        this.nameErrorText.setTextColor(this.activity.getResources().getColor(R.color.edit_error));
        this.nameHintText.setTextColor(this.activity.getResources().getColor(R.color.edit_error));
        this.nameEditText.setBackgroundResource(R.drawable.shadow_error);
    }

    /**
     * Hides the keyboard, leaves name edit mode if it is active, and styles the basic tab as
     * selected. It then stores 0 in the global and recomputes the basic rows with the same rules
     * as onCreateView. The Wi-Fi branch returns early, so the wired-only steps at the end do not
     * run for Wi-Fi clients.
     */
    final void showBasicTab() {
        this.inputMethodManager.hideSoftInputFromWindow(this.toolbar.getApplicationWindowToken(), 0);
        if (this.nameEditText.isFocused()) {
            this.toolbar.setNavigationIcon(R.drawable.icon_back);
            this.firstMenuItem.setEnabled(true);
            this.editMenuItem.setIcon(R.drawable.icon_edit);
            this.editMenuItem.setTitle("Edit");
            this.editMenuItem.setEnabled(true);
            this.deviceNameText.setVisibility(View.VISIBLE);
            this.nameEditText.setVisibility(View.GONE);
            this.nameHintText.setVisibility(View.GONE);
            this.nameErrorText.setVisibility(View.GONE);
        }
        this.basicTabTitle.setText(this.activity.getResources().getString(R.string.ap_setting_basic_tab));
        this.basicTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_selected));
        this.basicTabIcon.setImageResource(R.drawable.device_basictab_selected);
        this.basicTabLine.setVisibility(View.VISIBLE);
        this.wifiTabTitle.setText(this.activity.getResources().getString(R.string.ap_setting_wifi_tab));
        this.wifiTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected));
        this.wifiTabIcon.setImageResource(R.drawable.device_wifitab_unselected);
        this.wifiTabLine.setVisibility(View.GONE);
        AppGlobals.selectedSignal = 0;
        if (AppGlobals.chartStyle.matchesExtraModel(this.deviceProfile.getName())) {
            if (this.deviceProfile.getWiFiAutoConfigApprove() == 0) {
                this.unauthorizedLayout.setVisibility(View.VISIBLE);
            } else {
                this.unauthorizedLayout.setVisibility(View.GONE);
            }
        } else {
            this.unauthorizedLayout.setVisibility(View.GONE);
        }
        this.ipLayout.setVisibility(View.VISIBLE);
        // MAC stays hidden on the basic tab while IP and link rate start visible. The connection
        // type checks below may hide link rate again.
        this.macLayout.setVisibility(View.GONE);
        this.linkRateLayout.setVisibility(View.VISIBLE);
        this.wifiSwitchLayout.setVisibility(View.GONE);
        this.neighborsLayout.setVisibility(View.GONE);
        // Wi-Fi connection types are matched case-insensitively. For example, "wifi" and "WIFI"
        // both take this branch.
        if (this.deviceProfile.getConnectionType().equalsIgnoreCase("WiFi")) {
            this.linkRateLayout.setVisibility(View.GONE);
            if (AppGlobals.chartStyle.isWapModel(this.deviceProfile.getName())) {
                this.rssiLayout.setVisibility(View.VISIBLE);
                this.rssiText.setText(String.valueOf(this.deviceProfile.getRssi()));
                this.channel24gLayout.setVisibility(View.GONE);
                this.linkRate24gLayout.setVisibility(View.GONE);
                this.fiveGLinkRateLayout.setVisibility(View.GONE);
                if (this.deviceProfile.getChannel5G() != 0) {
                    this.channel5gLayout.setVisibility(View.VISIBLE);
                    this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
                    return;
                }
                this.channel5gLayout.setVisibility(View.GONE);
                return;
            }
            this.rssiLayout.setVisibility(View.GONE);
            if (this.deviceProfile.getChannel24G() != 0) {
                this.channel24gLayout.setVisibility(View.VISIBLE);
                this.channel24gText.setText(String.valueOf(this.deviceProfile.getChannel24G()));
                this.linkRate24gLayout.setVisibility(View.VISIBLE);
                this.linkRate24gText.setText(String.valueOf(this.deviceProfile.getLinkRate24G()));
            } else {
                this.channel24gLayout.setVisibility(View.GONE);
                this.linkRate24gLayout.setVisibility(View.GONE);
            }
            if (this.deviceProfile.getChannel5G() != 0) {
                this.channel5gLayout.setVisibility(View.VISIBLE);
                this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
                this.fiveGLinkRateLayout.setVisibility(View.VISIBLE);
                this.linkRate5gText.setText(String.valueOf(this.deviceProfile.getLinkRate5G()));
                return;
            }
            this.channel5gLayout.setVisibility(View.GONE);
            this.fiveGLinkRateLayout.setVisibility(View.GONE);
            return;
        }
        // Wired path: each band's channel row shows only for a non-zero channel. The general link
        // rate is visible, and RSSI and both per-band rates are hidden.
        if (this.deviceProfile.getChannel24G() != 0) {
            this.channel24gLayout.setVisibility(View.VISIBLE);
            this.channel24gText.setText(String.valueOf(this.deviceProfile.getChannel24G()));
        } else {
            this.channel24gLayout.setVisibility(View.GONE);
            this.channel24gText.setText(String.valueOf(this.deviceProfile.getChannel24G()));
        }
        if (this.deviceProfile.getChannel5G() != 0) {
            this.channel5gLayout.setVisibility(View.VISIBLE);
            this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
        } else {
            this.channel5gLayout.setVisibility(View.GONE);
            this.channel5gText.setText(String.valueOf(this.deviceProfile.getChannel5G()));
        }
        this.linkRateLayout.setVisibility(View.VISIBLE);
        this.rssiLayout.setVisibility(View.GONE);
        this.linkRate24gLayout.setVisibility(View.GONE);
        this.fiveGLinkRateLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves name edit mode in the same way as showBasicTab but does not call
     * hideSoftInputFromWindow. It then marks the Wi-Fi tab selected, stores 1 in the global, hides
     * every basic-tab row, and fills the neighbors row.
     */
    final void showWifiTab() {
        if (this.nameEditText.isFocused()) {
            this.toolbar.setNavigationIcon(R.drawable.icon_back);
            this.firstMenuItem.setEnabled(true);
            this.editMenuItem.setIcon(R.drawable.icon_edit);
            this.editMenuItem.setTitle("Edit");
            this.editMenuItem.setEnabled(true);
            this.deviceNameText.setVisibility(View.VISIBLE);
            this.nameEditText.setVisibility(View.GONE);
            this.nameHintText.setVisibility(View.GONE);
            this.nameErrorText.setVisibility(View.GONE);
        }
        this.basicTabTitle.setText(this.activity.getResources().getString(R.string.ap_setting_basic_tab));
        this.basicTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected));
        this.basicTabIcon.setImageResource(R.drawable.device_basictab_unselected);
        this.basicTabLine.setVisibility(View.GONE);
        this.wifiTabTitle.setText(this.activity.getResources().getString(R.string.ap_setting_wifi_tab));
        this.wifiTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_selected));
        this.wifiTabIcon.setImageResource(R.drawable.device_wifitab_selected);
        this.wifiTabLine.setVisibility(View.VISIBLE);
        AppGlobals.selectedSignal = 1;
        // Every basic-tab row is hidden, so only the neighbors row and, for WAP models, the switch
        // row can show on this tab.
        this.unauthorizedLayout.setVisibility(View.GONE);
        this.ipLayout.setVisibility(View.GONE);
        this.macLayout.setVisibility(View.GONE);
        this.linkRateLayout.setVisibility(View.GONE);
        this.rssiLayout.setVisibility(View.GONE);
        this.linkRate24gLayout.setVisibility(View.GONE);
        this.fiveGLinkRateLayout.setVisibility(View.GONE);
        this.channel24gLayout.setVisibility(View.GONE);
        this.channel5gLayout.setVisibility(View.GONE);
        // Names are joined with a trailing newline each. For example, two matches named A and B
        // give "A\nB\n".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.deviceList.size(); i++) {
            if (((EndDeviceProfile) this.deviceList.get(i)).getNeighbor().equalsIgnoreCase(this.deviceProfile.getMAC())) {
                stringBuilder.append(((EndDeviceProfile) this.deviceList.get(i)).getUserDefineName()).append("\n");
            }
        }
        if (stringBuilder.length() > 0) {
            this.neighborsLayout.setVisibility(View.VISIBLE);
            this.neighborsText.setText(stringBuilder.toString());
        } else {
            this.neighborsLayout.setVisibility(View.VISIBLE);
        }
        // The Wi-Fi on/off switch row appears only for WAP models.
        if (AppGlobals.chartStyle.isWapModel(this.deviceProfile.getName())) {
            this.wifiSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            this.wifiSwitchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onCreateView and onResume. It does nothing when the toolbar is null, which is
     * the case on non-phone layouts.
     */
    private void setupToolbar() {
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(R.drawable.icon_back);
            // Navigation clicks and menu item clicks go to listener objects that hold this
            // fragment.
            this.toolbar.setNavigationOnClickListener(new EditDeviceNameClickListener(this));
            this.toolbar.setOnMenuItemClickListener(new DeviceInfoMenuItemListener(this));
        }
    }

    /**
     * Needs rootView to be inflated and activity to be set by onAttach first, since it uses both.
     * Every later view access depends on the fields it assigns.
     */
    private void bindViews() {
        this.loadingProgressBar = (ProgressBar) this.rootView.findViewById(R.id.l2_info_loading_progressbar);
        // Clearing the flag lets the window take touches while the loading bar is hidden.
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingProgressBar.setVisibility(View.GONE);
        this.deviceNameText = (TextView) this.rootView.findViewById(R.id.l2_info_device_name);
        this.deviceImage = (ImageView) this.rootView.findViewById(R.id.l2_info_device_image);
        this.unauthorizedLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_unauthroized_linearlayout);
        this.unauthorizedText = (TextView) this.rootView.findViewById(R.id.l2_info_unauthroized);
        this.ipAddressText = (TextView) this.rootView.findViewById(R.id.l2_info_ip_address);
        this.macAddressText = (TextView) this.rootView.findViewById(R.id.l2_info_mac_address);
        this.linkRateText = (TextView) this.rootView.findViewById(R.id.l2_info_link_rate);
        this.wifiSwitch = (Switch) this.rootView.findViewById(R.id.l2_info_wifi_switch);
        this.neighborsText = (TextView) this.rootView.findViewById(R.id.l2_info_neighbors);
        this.channel24gText = (TextView) this.rootView.findViewById(R.id.l2_info_24g_channel);
        this.channel5gText = (TextView) this.rootView.findViewById(R.id.l2_info_5g_channel);
        this.linkRate24gText = (TextView) this.rootView.findViewById(R.id.l2_info_24g_linkrate);
        this.linkRate5gText = (TextView) this.rootView.findViewById(R.id.l2_info_5g_linkrate);
        this.ipLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_ip_linearlayout);
        this.macLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_mac_address_linearlayout);
        this.linkRateLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_link_rate_linearlayout);
        this.wifiSwitchLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_wifi_switch_linearlayout);
        this.neighborsLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_neighbors_linearlayout);
        this.channel24gLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_24g_channel_linearlayout);
        this.channel5gLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_5g_channel_linearlayout);
        this.linkRate24gLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_24g_linkrate_linearlayout);
        this.fiveGLinkRateLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_5g_linkrate_linearlayout);
        this.rssiLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_rssi_linearlayout);
        this.rssiText = (TextView) this.rootView.findViewById(R.id.l2_info_rssi);
        this.neighborsTitle = (TextView) this.rootView.findViewById(R.id.l2_info_neighbors_title);
        this.deviceTabLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_device_tab_linearlayout);
        this.basicTabLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_device_basic_tab);
        this.basicTabIcon = (ImageView) this.rootView.findViewById(R.id.l2_info_device_basic_tab_icon);
        this.basicTabTitle = (TextView) this.rootView.findViewById(R.id.l2_info_device_basic_tab_title);
        this.basicTabLine = this.rootView.findViewById(R.id.l2_info_device_basic_tab_line);
        this.wifiTabLayout = (LinearLayout) this.rootView.findViewById(R.id.l2_info_device_wifi_tab);
        this.wifiTabIcon = (ImageView) this.rootView.findViewById(R.id.l2_info_device_wifi_tab_icon);
        this.wifiTabTitle = (TextView) this.rootView.findViewById(R.id.l2_info_device_wifi_tab_title);
        this.wifiTabLine = this.rootView.findViewById(R.id.l2_info_device_wifi_tab_line);
        // These starting visibilities are temporary. onCreateView and the tab methods set the
        // final state of each row.
        this.unauthorizedLayout.setVisibility(View.GONE);
        this.ipLayout.setVisibility(View.VISIBLE);
        this.macLayout.setVisibility(View.VISIBLE);
        this.linkRateLayout.setVisibility(View.VISIBLE);
        this.wifiSwitchLayout.setVisibility(View.GONE);
        this.neighborsLayout.setVisibility(View.GONE);
        this.nameEditText = (EditText) this.rootView.findViewById(R.id.l2_info_device_edit_name);
        this.nameHintText = (TextView) this.rootView.findViewById(R.id.machine_setting_device_name_editor_hint);
        this.nameErrorText = (TextView) this.rootView.findViewById(R.id.machine_setting_device_name_editor_error);
        // Hint and error lines stay hidden until name editing starts.
        this.nameHintText.setVisibility(View.GONE);
        this.nameErrorText.setVisibility(View.GONE);
    }

    /**
     * Builds a non-cancelable dialog whose description is formatted with the model threshold for
     * this device's name as the only argument. The countdown label is kept in a field so code
     * outside this method can update it. Any exception is printed, and no dialog is shown.
     */
    final void showRebootingDialog() {
        try {
            this.dialogBuilder = new AlertDialog.Builder(this.activity);
            this.dialogBuilder.setCancelable(false);
            View inflate = this.activity.getLayoutInflater().inflate(R.layout.alertdialog_gateway_rebooting, null);
            this.countdownText = (TextView) inflate.findViewById(R.id.countdown_loading_text);
            ((TextView) inflate.findViewById(R.id.description)).setText(String.format(this.activity.getResources().getString(R.string.gateway_setting_rebooting), new Object[]{Integer.valueOf(AppGlobals.chartStyle.getModelThreshold(this.deviceProfile.getName()))}));
            this.dialogBuilder.setView(inflate);
            // Both dialog builders write the same dialog field, so it holds whichever dialog was
            // built last.
            this.dialog = this.dialogBuilder.create();
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable reminder dialog with OK and Cancel. Its description uses the same
     * model threshold, and each button gets a listener that holds this fragment. Failures are
     * caught and printed, and no dialog is shown.
     */
    final void showRebootConfirmDialog() {
        try {
            this.dialogBuilder = new AlertDialog.Builder(this.activity);
            this.dialogBuilder.setCancelable(false);
            View inflate = this.activity.getLayoutInflater().inflate(R.layout.alertdialog_l2_reboot, null);
            ((TextView) inflate.findViewById(R.id.description)).setText(String.format(this.activity.getResources().getString(R.string.gateway_setting_reboot_reminder), new Object[]{Integer.valueOf(AppGlobals.chartStyle.getModelThreshold(this.deviceProfile.getName()))}));
            TextView textView = (TextView) inflate.findViewById(R.id.ok);
            TextView textView2 = (TextView) inflate.findViewById(R.id.cancel);
            // The OK and Cancel actions are not handled here; the listener objects decide what
            // each button does.
            textView.setOnClickListener(new RebootConfirmClickListener(this));
            textView2.setOnClickListener(new RebootCancelClickListener(this));
            this.dialogBuilder.setView(inflate);
            this.dialog = this.dialogBuilder.create();
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
