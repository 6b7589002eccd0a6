/*
 * Shows the details of one client device passed in through the fragment arguments, and lets the
 * user switch between a basic-information tab and an internet-access schedule tab. onAttach
 * gathers the host activity and the keyboard service, and on phones also the shared toolbar and
 * controller. onCreateView reads the device profile, fills the name, icon, connection, address and
 * vendor views, turns the access state into the blocking and always flags, wires listeners that
 * each receive this fragment, and picks the starting tab. showInfoMode and showScheduleMode toggle
 * section visibility and record the chosen tab in AppGlobals.scanCount, which onCreateView reads
 * and onBackPressed resets. Editor, menu item and flag fields are package-private, so the listener
 * objects handed this fragment can reach them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.android.jni.model.SecurityProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;

/**
 * Fragment for one end device; it expects its arguments Bundle to carry "device_profile",
 * "device_position" and "device_list" before onCreateView runs, and its host activity to implement
 * ProfileEditCallback.
 */
public class ClientDeviceInfo extends Fragment {
    public final static String TAG = ClientDeviceInfo.class.getSimpleName();

    /**
     * Static, so any value stored here is shared by every instance of this fragment for the life
     * of the process.
     */
    static String savedValue;

    Activity activity;
    ProfileEditCallback navigator;
    DeviceController mainHelper;
    InputMethodManager inputMethodManager;
    /**
     * Starts as an empty profile and is replaced in onCreateView by the serialized profile from
     * the arguments.
     */
    EndDeviceProfile deviceProfile = new EndDeviceProfile();
    /**
     * Set to the first item of the inflated edit menu; it stays null until onCreateOptionsMenu
     * runs, which is why several methods check it before use.
     */
    MenuItem editMenuItem;
    InputValidator inputFilterHelper;
    /**
     * Text copy of the length limit applied to deviceNameEditor in onCreateView, either "30" or
     * "20"; the two must be changed together.
     */
    String maxNameLength = "30";
    boolean changed = false;
    /**
     * Raw list of EndDeviceProfile objects from the arguments; onCreateView searches it by MAC to
     * name the device this one is connected to.
     */
    ArrayList deviceList = new ArrayList();
    ArrayList<ParentalControlProfile> pendingList = new ArrayList();
    ArrayList historyList = new ArrayList();
    private Bundle arguments;
    private View rootView;
    private LinearLayout infoLayout;
    private LinearLayout linkRateLayout;
    private LinearLayout manufacturerLayout;
    private LinearLayout extraViewLayout;
    private LinearLayout wifiBandLayout;
    private LinearLayout wifiChannelLayout;
    private LinearLayout connectedToLayout;
    private LinearLayout rssiLayout;
    private ScrollView infoScrollView;
    private RelativeLayout infoRelativeLayout;
    private RelativeLayout deviceImageLayout;
    private LinearLayout deviceNameLayout;
    private LinearLayout ipLayout;
    private LinearLayout internetAccessLayout;

    RelativeLayout internetAccessRelativeLayout;
    private LinearLayout deviceInfoLayout;
    private LinearLayout deviceInfoDetailLayout;
    private LinearLayout downloadLayout;
    private LinearLayout uploadLayout;
    private ImageView deviceImage;
    private TextView ipAddressView;
    TextView deviceNameView;
    private TextView dlRateView;
    private TextView ulRateView;
    private TextView dlUnitView;
    private TextView ulUnitView;
    private TextView wifiBandView;
    private TextView wifiChannelView;
    private TextView connectedToView;
    private TextView rssiView;
    private TextView manufacturerView;
    private TextView linkRateView;
    RadioGroup internetAccessGroup;
    RadioButton alwaysButton;
    RadioButton blockButton;
    RadioButton ruleButton;
    LinearLayout scheduleListLayout;
    LinearLayout scheduleSettingLayout;
    private LinearLayout tabLayout;
    private LinearLayout basicTabLayout;
    private ImageView basicTabIcon;
    private TextView basicTabTitle;
    private View basicTabLine;
    private LinearLayout scheduleTabLayout;
    private ImageView scheduleTabIcon;
    private TextView scheduleTabTitle;
    private View scheduleTabLine;
    private TextView scheduleTitle;
    ProgressBar loadingProgressBar;

    private OuiManager manufacturerLookup;
    Toolbar toolbar;

    EditText deviceNameEditor;
    TextView nameEditorHint;
    TextView nameEditorError;
    /**
     * Internet-access state parsed in onCreateView: blocking for "Blocking", always for "Always",
     * both false for any other value; showScheduleMode hides the schedule sections when either is
     * true.
     */
    boolean blocking, always;
    /**
     * Values compared against the profile's access fields; comparison is case-sensitive, so
     * "blocking" would not match.
     */
    final private String blockingValue = "Blocking";
    final private String alwaysValue = "Always";
    final private String nonBlockingValue = "Non-Blocking";
    /**
     * Index of this device within the list it came from, read from the "device_position" argument.
     */
    int devicePosition;
    /**
     * Host type shifted down by one, so host type 1 gives 0.
     */
    int hostTypeIndex;

    private AlertDialog.Builder dialogBuilder;
    private GetSecurityStatusTask securityTask;
    SecurityProfile securityProfile;
    /**
     * Holds the dialog built by showSecureDialog so that other code holding this fragment can
     * reach and close it.
     */
    AlertDialog dialog;

    public ClientDeviceInfo() {
    }

    /**
     * Runs before onCreateView; the cast throws ClassCastException if the activity does not
     * implement ProfileEditCallback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.navigator = (ProfileEditCallback) activity;
        this.inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Only phones get the shared controller and toolbar; otherwise both stay null and
        // setupToolbar does nothing.
        if (AppGlobals.isPhone) {
            this.mainHelper = PhoneMainActivity.getDeviceController();
            this.toolbar = PhoneMainActivity.getToolbar();
        }
        this.manufacturerLookup = new OuiManager(activity);
        this.inputFilterHelper = new InputValidator();
        // Sets a character class of quote, backtick, double quote, angle brackets, caret, dollar
        // and ampersand as the validator's pattern.
        this.inputFilterHelper.setPattern("['`\"<>^$&]");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and the edit item exists.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
        // The edit action is assumed to be the first item of menu_edit; reordering that menu would
        // change which item this fragment enables and re-icons.
        editMenuItem = menu.getItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(
                R.layout.fragment_client_device_info, container, false);
        // Toolbar setup and view binding must come first, because every step below writes into the
        // views that bindViews looks up.
        setupToolbar();
        bindViews();

        this.arguments = getArguments();
        this.deviceProfile = (EndDeviceProfile) this.arguments.getSerializable("device_profile");
        this.devicePosition = this.arguments.getInt("device_position");
        this.deviceList = (ArrayList) this.arguments.getSerializable("device_list");

        // The schedule list is fetched in the background only when the schedule feature value is
        // not 2501; the same value later forces the info tab and hides the schedule tab.
        if (AppGlobals.featureInfo.getNoNetAccessSchedule() != 2501) {// Schedule
            new GetDeviceScheduleListTask(this).execute();
        }

        // Every optional section starts hidden; showInfoMode or showScheduleMode at the end of
        // this method then reveals the ones that belong to the chosen tab.
        wifiBandLayout.setVisibility(View.GONE);
        wifiChannelLayout.setVisibility(View.GONE);
        connectedToLayout.setVisibility(View.GONE);
        rssiLayout.setVisibility(View.GONE);
        ipLayout.setVisibility(View.GONE);
        linkRateLayout.setVisibility(View.GONE);
        manufacturerLayout.setVisibility(View.GONE);
        internetAccessLayout.setVisibility(View.GONE);
        internetAccessRelativeLayout.setVisibility(View.GONE);
        scheduleSettingLayout.setVisibility(View.GONE);
        scheduleListLayout.setVisibility(View.GONE);
        extraViewLayout.setVisibility(View.GONE);

        // The user-defined name wins over the reported name when it is non-null and non-empty.
        String deviceName = this.deviceProfile.getUserDefineName();
        if (deviceName != null && !deviceName.equals("")) {
            // While AppGlobals.isDialogShowing is true, a name of exactly "unknown" is replaced by
            // the vendor found from the MAC; otherwise the stored name is shown as it is.
            if (AppGlobals.isDialogShowing) {
                deviceNameView.setText(deviceName.equals("unknown") ? this.manufacturerLookup.lookupVendor(this.deviceProfile.getMAC()) : deviceName);
            } else {
                deviceNameView.setText(deviceName);
            }
        } else {
            if (AppGlobals.isDialogShowing) {
                deviceNameView.setText(this.deviceProfile.getName().equals("unknown") ? this.manufacturerLookup.lookupVendor(this.deviceProfile.getMAC()) : this.deviceProfile.getName());
            } else {
                deviceNameView.setText(this.deviceProfile.getName());
            }
        }

        // Host types 1 to 12 each pick a drawable below; any other value falls through the switch
        // and leaves whatever image the layout defines.
        hostTypeIndex = this.deviceProfile.getHostType() - 1;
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
                // Host type 6 shows the extender icon only when the extender feature value equals
                // 2401, and the repeater icon for any other value.
                if (AppGlobals.featureInfo.getAddExtender() == 2401) {// Extender
                    this.deviceImage.setImageResource(R.drawable.info_device_extender);
                } else {
                    this.deviceImage.setImageResource(R.drawable.info_device_repeater);
                }
                break;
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

        // A neighbor of "gateway", in any case, means the device hangs off the main unit, so its
        // model name is shown, or its device name when the model string is empty.
        if (this.deviceProfile.getNeighbor().equalsIgnoreCase("gateway")) {
            if (AppGlobals.deviceModel.equals("")) {
                this.connectedToView.setText(AppGlobals.deviceName);
            } else {
                this.connectedToView.setText(AppGlobals.deviceModel);
            }
        } else {
            this.connectedToView.setText(this.deviceProfile.getNeighbor());
        }
        // Any neighbor that matches a listed device's MAC, ignoring case, is replaced by that
        // device's user-defined name; if several entries match, the last one in the list wins.
        for (int i = 0; i < deviceList.size(); i++) {
            if (((EndDeviceProfile) deviceList.get(i)).getMAC().equalsIgnoreCase(this.deviceProfile.getNeighbor())) {
                Log.d(TAG, "end device connect l2 device mode name = " + ((EndDeviceProfile) deviceList.get(i)).getUserDefineName());
                this.connectedToView.setText(((EndDeviceProfile) deviceList.get(i)).getUserDefineName());
            }
        }
        String ipAddress = this.deviceProfile.getIPAddress();
        if (this.deviceProfile.getHostType() == 3 || this.deviceProfile.getHostType() == 4 || this.deviceProfile.getHostType() == 5 || this.deviceProfile.getHostType() == 6) {
            this.ipAddressView.setClickable(true);
            this.ipAddressView.setMovementMethod(LinkMovementMethod.getInstance());
            String link = "<a href='http://" + ipAddress + "'>" + ipAddress + "</a>";
            this.ipAddressView.setText(Html.fromHtml(link));
        } else {
            this.ipAddressView.setText(ipAddress);
        }

        // The vendor looked up from the MAC is preferred; when the lookup returns an empty string
        // the profile's own manufacturer text is shown instead.
        String lookupVendorResult = this.manufacturerLookup.lookupVendor(this.deviceProfile.getMAC());
        this.manufacturerView.setText(lookupVendorResult.equals("") ? this.deviceProfile.getManufacturer() : lookupVendorResult);

        // parse internet access value
        if (AppGlobals.hasDeviceCtrl603()) { // DeviceCtrlProfile
            // Both flags are reset first, so a value other than "Blocking" or "Always" leaves both
            // false, which is the state where schedule rules apply.
            this.blocking = false;
            this.always = false;

            if (blockingValue.equals(this.deviceProfile.getInternetAccess())) {
                this.blocking = true;
            } else if (alwaysValue.equals(this.deviceProfile.getInternetAccess())) {
                this.always = true;
            }
        } else { // non DeviceCtrlProfile
            // This branch reads only getBlocking and never touches always, so always keeps its
            // prior value, false on a fresh instance.
            if (blockingValue.equals(this.deviceProfile.getBlocking())) {
                this.blocking = true;
            } else {
                this.blocking = false;
            }
        }

        // Each listener gets this fragment, so it can read and change the flags, views and menu
        // item held here.
        this.internetAccessGroup.setOnCheckedChangeListener(new ClientInternetAccessListener(this));

        this.scheduleSettingLayout.setOnClickListener(new ClientDeviceApplyClickListener(this));
        this.basicTabLayout.setOnClickListener(new ClientDeviceActionClickListener(this));
        this.scheduleTabLayout.setOnClickListener(new ClientDeviceConnectClickListener(this));

        // Supported models allow 30 characters in the name and all others 20; the LengthFilter
        // cuts input at that count rather than reporting an error.
        if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(30);
            this.deviceNameEditor.setFilters(fArray);
            this.maxNameLength = "30";
        } else {
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(20);
            this.deviceNameEditor.setFilters(fArray);
            this.maxNameLength = "20";
        }
        // The Done action on the keyboard is routed to ClientDeviceEditorActionListener registered
        // just below.
        this.deviceNameEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.deviceNameEditor.setOnFocusChangeListener(new ClientDeviceNameFocusListener(this));
        this.deviceNameEditor.setOnEditorActionListener(new ClientDeviceEditorActionListener(this));
        this.deviceNameEditor.addTextChangedListener(new DeviceNameTextWatcher(this));
        // Measures the root with unspecified constraints (both specs 0) before the view is
        // attached.
        this.rootView.measure(0, 0);

        // The info tab opens when the schedule feature value is 2501 or the last shown tab
        // recorded in AppGlobals.scanCount was 0; otherwise the schedule tab is restored.
        if (AppGlobals.featureInfo.getNoNetAccessSchedule() == 2501 || AppGlobals.scanCount == 0) { // Schedule
            showInfoMode();
        } else {
            showScheduleMode();
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only delegates to the superclass; the annotation is the sole addition.
     */
    @AopOnActivityPause
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs after onCreateView each time the fragment returns to the foreground.
     */
    @AopOnActivityResume
    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        // Looks the views up again from the same rootView, which also hides the editor hint and
        // error; the focus check below shows them again if the user was still editing.
        bindViews();

        // Traffic rate rows are never shown by this fragment; they are hidden on every resume and
        // in showInfoMode.
        this.downloadLayout.setVisibility(View.GONE);
        this.uploadLayout.setVisibility(View.GONE);
        if (deviceNameEditor.isFocused()) {
            deviceNameEditor.setVisibility(View.VISIBLE);
            nameEditorHint.setVisibility(View.VISIBLE);
            nameEditorError.setVisibility(View.VISIBLE);
        }

        Log.d(TAG, "app feature security = " + AppGlobals.featureInfo.getSecurity());
        // A security value of 0 skips the background status check; any other value starts a fresh
        // GetSecurityStatusTask on every resume.
        if (AppGlobals.featureInfo.getSecurity() != 0) {
            this.securityTask = new GetSecurityStatusTask(this);
            this.securityTask.execute();
        }
    }

    /**
     * Gives feedback on a name check: valid enables the done action and uses the selected colour,
     * invalid disables it, forces the error text visible and switches to the error colour and
     * background.
     */
    final void updateNameValidity(boolean isValid, String errorMessage) {
        if (isValid) {
            if(this.editMenuItem != null) {
                this.editMenuItem.setEnabled(true);
                this.editMenuItem.setIcon(R.drawable.icon_done);
            }
            // On the valid path the error view's visibility is left as it was, so the passed
            // message only shows if the view is already visible.
            this.nameEditorError.setText(errorMessage);
            this.nameEditorError.setTextColor(activity.getResources().getColor(R.color.label_selected));
            this.nameEditorHint.setTextColor(activity.getResources().getColor(R.color.label_selected));
            this.deviceNameEditor.setBackgroundResource(R.drawable.shadow_pass);
        } else {
            if(this.editMenuItem != null) {
                this.editMenuItem.setEnabled(false);
                this.editMenuItem.setIcon(R.drawable.icon_done_disable);
            }
            this.nameEditorError.setText(errorMessage);
            this.nameEditorError.setVisibility(View.VISIBLE);
            this.nameEditorError.setTextColor(activity.getResources().getColor(R.color.edit_error));
            this.nameEditorHint.setTextColor(activity.getResources().getColor(R.color.edit_error));
            this.deviceNameEditor.setBackgroundResource(R.drawable.shadow_error);
        }
    }

    /**
     * Switches to the basic-information tab and, if the name editor has focus, also leaves edit
     * mode.
     */
    final void showInfoMode() {
        inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);
        if (this.editMenuItem != null) {
            this.editMenuItem.setEnabled(true);
        }

        // Leaving edit mode restores the back icon and the Edit title, and swaps the editor views
        // for the plain name view; editMenuItem is used here without a null check.
        if (this.deviceNameEditor.isFocused()) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            this.editMenuItem.setIcon(R.drawable.icon_edit);
            this.editMenuItem.setTitle("Edit");

            deviceNameView.setVisibility(View.VISIBLE);
            deviceNameEditor.setVisibility(View.GONE);
            nameEditorHint.setVisibility(View.GONE);
            nameEditorError.setVisibility(View.GONE);
        }

        // Records the info tab as the last shown, so the next onCreateView opens on it.
        AppGlobals.scanCount = 0;
        // With schedule feature value 2501 there is no schedule tab at all, so it is hidden and
        // the basic tab is drawn in its unselected style with no underline.
        if (AppGlobals.featureInfo.getNoNetAccessSchedule() == 2501) { // Schedule
            this.basicTabTitle.setText(this.activity.getResources().getString(R.string.client_setting_basic_tab));
            this.basicTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected));
            this.basicTabIcon.setImageResource(R.drawable.device_basictab_unselected);
            this.basicTabLine.setVisibility(View.GONE);

            scheduleTabLayout.setVisibility(View.GONE);
        } else {
            this.basicTabTitle.setText(this.activity.getResources().getString(R.string.client_setting_basic_tab));
            this.basicTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_selected));
            this.basicTabIcon.setImageResource(R.drawable.device_basictab_selected);
            this.basicTabLine.setVisibility(View.VISIBLE);

            this.scheduleTabTitle.setText(this.activity.getResources().getString(R.string.client_setting_schedule_tab));
            this.scheduleTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected));
            this.scheduleTabIcon.setImageResource(R.drawable.device_scheduletab_unselected);
            this.scheduleTabLine.setVisibility(View.GONE);
        }

        this.internetAccessLayout.setVisibility(View.GONE);
        this.internetAccessRelativeLayout.setVisibility(View.GONE);
        this.scheduleSettingLayout.setVisibility(View.GONE);

        this.scheduleListLayout.setVisibility(View.GONE);
        this.manufacturerLayout.setVisibility(View.VISIBLE);
        this.extraViewLayout.setVisibility(View.VISIBLE);

        // The connected-to row is hidden when its text is "unknown", ignoring case, which relies
        // on onCreateView having filled that view first.
        if (this.connectedToView.getText().toString().equalsIgnoreCase("unknown")) {
            this.connectedToLayout.setVisibility(View.GONE);
        } else {
            this.connectedToLayout.setVisibility(View.VISIBLE);
        }
        this.downloadLayout.setVisibility(View.GONE);
        this.uploadLayout.setVisibility(View.GONE);

        // Radio details apply only when the connection type is "WiFi", ignoring case; any other
        // type hides link rate, band, channel and signal rows.
        if ("WiFi".equalsIgnoreCase(this.deviceProfile.getConnectionType())) {
            this.linkRateLayout.setVisibility(View.VISIBLE);
            this.linkRateView.setText(String.valueOf(this.deviceProfile.getPhyRate()));
            this.wifiBandLayout.setVisibility(View.VISIBLE);
            this.wifiChannelLayout.setVisibility(View.VISIBLE);
            // Band 1 shows "2.4G" with the 2.4G channel, band 2 shows "5G" with the 5G channel,
            // band 3 shows "2.4G/5G" with the 2.4G channel, and any other value falls back to
            // "2.4G" with the 2.4G channel.
            if (this.deviceProfile.getBand() == 1) {
                this.wifiBandView.setText("2.4G");
                this.wifiChannelView.setText(String.valueOf(this.deviceProfile.getChannel24G()));
            } else if (this.deviceProfile.getBand() == 2) {
                this.wifiBandView.setText("5G");
                this.wifiChannelView.setText(String.valueOf(this.deviceProfile.getChannel5G()));
            } else {
                if (this.deviceProfile.getBand() == 3) {
                    this.wifiBandView.setText("2.4G/5G");
                } else {
                    this.wifiBandView.setText("2.4G");
                }
                this.wifiChannelView.setText(String.valueOf(this.deviceProfile.getChannel24G()));
            }
            this.rssiLayout.setVisibility(View.VISIBLE);

            this.rssiView.setText(String.valueOf(this.deviceProfile.getRssi()));
        } else {
            this.linkRateLayout.setVisibility(View.GONE);
            this.wifiBandLayout.setVisibility(View.GONE);
            this.wifiChannelLayout.setVisibility(View.GONE);
            this.rssiLayout.setVisibility(View.GONE);
        }

        // An address of exactly "N/A" hides the IP row.
        if (this.deviceProfile.getIPAddress().equals("N/A")) {
            this.ipLayout.setVisibility(View.GONE);
        } else {
            this.ipLayout.setVisibility(View.VISIBLE);
        }

        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again if that flag is set, and
        // hiding the progress bar ends any loading display.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Switches to the schedule tab; it follows the same edit-mode exit as showInfoMode and then
     * draws the schedule tab as selected.
     */
    final void showScheduleMode() {
        inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);
        if (this.editMenuItem != null) {
            this.editMenuItem.setEnabled(true);
        }

        if (this.deviceNameEditor.isFocused()) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            this.editMenuItem.setIcon(R.drawable.icon_edit);
            this.editMenuItem.setTitle("Edit");

            deviceNameView.setVisibility(View.VISIBLE);
            deviceNameEditor.setVisibility(View.GONE);
            nameEditorHint.setVisibility(View.GONE);
            nameEditorError.setVisibility(View.GONE);
        }

        this.basicTabTitle.setText(this.activity.getResources().getString(R.string.client_setting_basic_tab));
        this.basicTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected));
        this.basicTabIcon.setImageResource(R.drawable.device_basictab_unselected);
        this.basicTabLine.setVisibility(View.GONE);

        this.scheduleTabTitle.setText(this.activity.getResources().getString(R.string.client_setting_schedule_tab));
        this.scheduleTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_selected));
        this.scheduleTabIcon.setImageResource(R.drawable.device_scheduletab_selected);
        this.scheduleTabLine.setVisibility(View.VISIBLE);

        // Records the schedule tab as the last shown, so the next onCreateView restores it unless
        // the schedule feature value is 2501.
        AppGlobals.scanCount = 1;
        // The heading text depends on AppGlobals.isAdvancedMode().
        if (AppGlobals.isAdvancedMode()) {
            this.scheduleTitle.setText(this.activity.getResources().getString(R.string.client_setting_schedule_blacklist));
        } else {
            this.scheduleTitle.setText(this.activity.getResources().getString(R.string.client_setting_schedule));
        }

        // Device detail rows belong to the info tab and are all hidden here; only the
        // internet-access section and the extra view remain.
        this.wifiBandLayout.setVisibility(View.GONE);
        this.wifiChannelLayout.setVisibility(View.GONE);
        this.connectedToLayout.setVisibility(View.GONE);
        this.rssiLayout.setVisibility(View.GONE);
        this.ipLayout.setVisibility(View.GONE);
        this.linkRateLayout.setVisibility(View.GONE);

        this.internetAccessLayout.setVisibility(View.VISIBLE);
        this.manufacturerLayout.setVisibility(View.GONE);
        this.extraViewLayout.setVisibility(View.VISIBLE);
        // While AppGlobals.scanning is true, the access choices and schedule sections are all
        // hidden; otherwise the choices show, and the schedule list and setting appear only when
        // neither always nor blocking is set.
        if (AppGlobals.scanning == false) {
            this.internetAccessRelativeLayout.setVisibility(View.VISIBLE);
            if (always || blocking) {
                this.scheduleListLayout.setVisibility(View.GONE);
                this.scheduleSettingLayout.setVisibility(View.GONE);
            } else {
                this.scheduleListLayout.setVisibility(View.VISIBLE);
                this.scheduleSettingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.internetAccessRelativeLayout.setVisibility(View.GONE);
            this.scheduleListLayout.setVisibility(View.GONE);
            this.scheduleSettingLayout.setVisibility(View.GONE);
        }

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Registers navigation and menu handlers that receive this fragment; it is called from both
     * onCreateView and onResume and does nothing when no toolbar was obtained in onAttach.
     */
    private void setupToolbar() {
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(R.drawable.icon_back);
            this.toolbar.setNavigationOnClickListener(new EditModeClickListener(this));
            this.toolbar.setOnMenuItemClickListener(new EditMenuItemListener(this));
        }
    }

    /**
     * Looks up every view from rootView, so it must run after rootView is inflated; it ends by
     * hiding the editor hint and error, leaving edit mode visually closed.
     */
    private void bindViews() {
        this.loadingProgressBar = (ProgressBar) this.rootView.findViewById(R.id.client_info_loading_progressbar);

        this.infoScrollView = (ScrollView) this.rootView.findViewById(R.id.client_info_device_all_information_scrollview);
        this.infoLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_all_information_linearlayout);
        this.infoRelativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.client_info_device_all_information_relativelayout);

        this.wifiBandLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_wifi_band_linearlayout);
        this.wifiChannelLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_wifi_channel_linearlayout);
        this.connectedToLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_connected_to_linearlayout);
        this.rssiLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_rssi_linearlayout);
        this.deviceInfoLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_information_linearlayout);
        this.deviceInfoDetailLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_information_detail_linearlayout);
        this.deviceImageLayout = (RelativeLayout) this.rootView.findViewById(R.id.client_info_device_image_relativelayout);

        this.downloadLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_dl_layout);
        this.uploadLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_ul_layout);

        this.deviceNameLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_name_linearlayout);
        this.ipLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_ip_linearlayout);
        this.linkRateLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_link_rate_linearlayout);
        this.internetAccessLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_internet_access_linearlayout);
        this.internetAccessRelativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.client_info_device_internet_access_relativelayout);
        this.scheduleSettingLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_schedule_setting_linearlayout);
        this.manufacturerLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_manufacturer_linearlayout);
        this.extraViewLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_extra_view_linearlayout);

        this.dlRateView = (TextView) this.rootView.findViewById(R.id.client_info_device_dl_rate);
        this.ulRateView = (TextView) this.rootView.findViewById(R.id.client_info_device_ul_rate);
        this.dlUnitView = (TextView) this.rootView.findViewById(R.id.client_info_device_dl_unit);
        this.ulUnitView = (TextView) this.rootView.findViewById(R.id.client_info_device_ul_unit);

        this.wifiBandView = (TextView) this.rootView.findViewById(R.id.client_info_wifi_band);
        this.wifiChannelView = (TextView) this.rootView.findViewById(R.id.client_info_wifi_channel);
        this.connectedToView = (TextView) this.rootView.findViewById(R.id.client_info_connected_to);
        this.rssiView = (TextView) this.rootView.findViewById(R.id.client_info_rssi);
        this.manufacturerView = (TextView) this.rootView.findViewById(R.id.client_info_manufacturer);
        this.deviceImage = (ImageView) this.rootView.findViewById(R.id.client_info_device_image);
        this.ipAddressView = (TextView) this.rootView.findViewById(R.id.client_info_ip_address);
        this.linkRateView = (TextView) this.rootView.findViewById(R.id.client_info_link_rate);
        this.internetAccessGroup = (RadioGroup) this.rootView.findViewById(R.id.client_info_internet_access);
        this.alwaysButton = (RadioButton) this.rootView.findViewById(R.id.client_info_internet_always);
        this.blockButton = (RadioButton) this.rootView.findViewById(R.id.client_info_internet_block);
        this.ruleButton = (RadioButton) this.rootView.findViewById(R.id.client_info_internet_rule);

        this.scheduleListLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_schedule_list_linear_layout);
        this.tabLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_tab_linearlayout);
        this.basicTabLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_basic_tab);
        this.basicTabIcon = (ImageView) this.rootView.findViewById(R.id.client_info_device_basic_tab_icon);
        this.basicTabTitle = (TextView) this.rootView.findViewById(R.id.client_info_device_basic_tab_title);
        this.basicTabLine = this.rootView.findViewById(R.id.client_info_device_basic_tab_line);
        this.scheduleTabLayout = (LinearLayout) this.rootView.findViewById(R.id.client_info_device_schedule_tab);
        this.scheduleTabIcon = (ImageView) this.rootView.findViewById(R.id.client_info_device_schedule_tab_icon);
        this.scheduleTabTitle = (TextView) this.rootView.findViewById(R.id.client_info_device_schedule_tab_title);
        this.scheduleTabLine = this.rootView.findViewById(R.id.client_info_device_schedule_tab_line);
        this.scheduleTitle = (TextView) this.rootView.findViewById(R.id.client_setting_schedule_title);

        this.deviceNameView = (TextView) this.rootView.findViewById(R.id.client_info_device_name);
        this.deviceNameEditor = (EditText) this.rootView.findViewById(R.id.client_info_device_edit_name);
        this.nameEditorHint = (TextView) this.rootView.findViewById(R.id.machine_setting_device_name_editor_hint);
        this.nameEditorError = (TextView) this.rootView.findViewById(R.id.machine_setting_device_name_editor_error);
        this.nameEditorHint.setVisibility(View.GONE);
        this.nameEditorError.setVisibility(View.GONE);
    }

    /**
     * Builds a non-cancelable dialog from alertdialog_f_secure, so only the OK view's listener can
     * close it; any exception while building or showing is printed and swallowed, and no dialog
     * appears.
     */
    final void showSecureDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            LayoutInflater inflater = this.activity.getLayoutInflater();
            // Inflated with a null parent, so layout parameters declared on the root of that
            // layout are not applied.
            View dialogView = inflater.inflate(R.layout.alertdialog_f_secure, null);
            TextView dialogOK = (TextView) dialogView.findViewById(R.id.ok);
            dialogOK.setOnClickListener(new ClientDeviceDismissClickListener(this));
            dialogBuilder.setView(dialogView);

            dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the name editor has focus, back only closes the keyboard and leaves edit mode; otherwise
     * it records the info tab as last shown and returns to the home network screen through the
     * host callback.
     */
    @AopOnBackPressed
    public void onBackPressed() {
        if (deviceNameEditor.isFocused()) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);
            this.editMenuItem.setIcon(R.drawable.icon_edit);
            this.editMenuItem.setTitle("Edit");
            // The edit item is enabled again here, since updateNameValidity may have disabled it
            // for an invalid name.
            this.editMenuItem.setEnabled(true);
            deviceNameView.setVisibility(View.VISIBLE);
            deviceNameEditor.setVisibility(View.GONE);
            nameEditorHint.setVisibility(View.GONE);
            nameEditorError.setVisibility(View.GONE);
        } else {
            // Resetting scanCount before leaving means the next opening of this fragment starts on
            // the info tab.
            AppGlobals.scanCount = 0;
            this.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }
}
