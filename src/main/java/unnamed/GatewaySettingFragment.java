/*
 * Hosts a screen for editing a gateway's 2.4 GHz and 5 GHz Wi-Fi names and passwords and its admin
 * password. onAttach picks a minimum password length and the validator patterns by device model.
 * onCreateView binds every view, gives each editor its own focus, editor-action and text
 * listeners, and then starts GatewayInfoTask. The set...Status methods and updateDoneButton share
 * per-field error and changed flags that decide whether the done menu item is enabled.
 * saveSettings either saves directly or first shows a same-SSID warning, and showRebootDialog
 * starts a countdown through GatewaySettingHandler that ends on the device list.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvetor.android.jni.model.WanInfoProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

/**
 * The host activity must implement ProfileEditCallback, because onAttach casts it to that type;
 * the controller and toolbar come from PhoneMainActivity statics only on phones.
 */
public class GatewaySettingFragment extends Fragment {

    /**
     * Also used as the log tag by RebootCountDownTimer.
     */
    public static final String TAG = GatewaySettingFragment.class.getSimpleName();

    Activity activity;
    /**
     * Null unless AppGlobals.isPhone was true when onAttach ran.
     */
    DeviceController gatewayController;
    Toolbar toolbar;
    /**
     * Null until onCreateOptionsMenu runs, which is why every method that touches it checks for
     * null first.
     */
    MenuItem doneMenuItem;
    /**
     * The attached activity under its callback type, used to switch to the gateway info or device
     * list fragment.
     */
    ProfileEditCallback fragmentNavigator;
    private View rootView;

    ScrollView scrollView;
    LinearLayout extraView;
    private TextView descriptionText;
    private TextView routerModelText;
    private String routerModel;
    InputMethodManager inputMethodManager;

    EditText invisibleEditText;

    TextView wifiSsidTitle;
    TextView wifiPasswordTitle;
    TextView fiveGhzSsidTitle;
    TextView fiveGhzPasswordTitle;
    TextView adminPasswordTitle;
    TextView wifiSsidHintText;
    TextView wifiPasswordHintText;
    TextView fiveGhzSsidHintText;
    TextView fiveGhzPasswordHintText;
    TextView adminPasswordHintText;
    TextView wifiSsidErrorText;
    TextView wifiPasswordErrorText;
    TextView fiveGhzSsidErrorText;
    TextView fiveGhzPasswordErrorText;
    TextView adminPasswordErrorText;
    EditText wifiSsidEditor;
    EditText wifiPasswordEditor;
    EditText fiveGhzSsidEditor;
    EditText fiveGhzPasswordEditor;
    EditText adminPasswordEditor;

    /**
     * Copied into both the 2.4 GHz and the 5 GHz editors in onCreateView, so both bands start with
     * the same name and password.
     */
    String wifiSsid;
    String wifiPassword;
    String pendingSsid;
    String pendingWifiPassword;
    String pendingFiveGhzSsid;
    String pendingFiveGhzPassword;
    String pendingAdminPassword;

    /**
     * A set...Status call sets its flag when valid is false and clears it when valid is true;
     * updateDoneButton reads all five together.
     */
    private boolean wifiSsidError;
    private boolean wifiPasswordError;
    private boolean fiveGhzSsidError;
    private boolean fiveGhzPasswordError;
    private boolean adminPasswordError;
    /**
     * Only these three change flags are consulted by updateDoneButton; there is no change flag for
     * either 5 GHz field.
     */
    boolean wifiSsidChanged = false;
    boolean wifiPasswordChanged = false;
    boolean adminPasswordChanged = false;

    int mode;

    private AlertDialog.Builder dialogBuilder;
    /**
     * Holds only the most recently shown dialog, because each show method overwrites it; onPause
     * and the reboot timer dismiss whatever it holds.
     */
    AlertDialog dialog;

    /**
     * Overwritten in onAttach: 6 for supported models, 4 for all others.
     */
    int passwordMinLength = 4;
    /**
     * Filled in onAttach with the length message that matches passwordMinLength.
     */
    String lengthRequirementMessage = "";
    InputValidator ssidValidator;
    InputValidator adminPasswordValidator;
    InputValidator wifiPasswordValidator;

    GatewayPasswordDb gatewayApiClient;

    WanInfoProfile wanInfoProfile;

    ProgressBar loadingProgressBar;
    TextView loadingText;

    RelativeLayout fiveGhzSsidLayout;
    RelativeLayout fiveGhzPasswordLayout;

    /**
     * Created and started by the handler when it receives message 0.
     */
    CountDownTimer rebootTimer;

    /**
     * Built along with the fragment, so it is bound to the Looper of the thread that constructs
     * the fragment; showRebootDialog sends it message 0.
     */
    Handler handler = new GatewaySettingHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Throws ClassCastException if the activity does not implement ProfileEditCallback.
        fragmentNavigator = (ProfileEditCallback) activity;
        inputMethodManager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // initialize
        if(AppGlobals.isPhone) {
            // On non-phone devices both stay null; setupToolbar checks for a null toolbar before
            // using it.
            gatewayController = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }

        gatewayApiClient = new GatewayPasswordDb(activity);
        ssidValidator = new InputValidator();
        wifiPasswordValidator = new InputValidator();
        adminPasswordValidator = new InputValidator();
        // Supported models get a minimum of 6, a character pattern on the SSID validator and empty
        // patterns on both password validators. Other models get a minimum of 4, an empty SSID
        // pattern and a character pattern on both password validators.
        if(ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
            passwordMinLength = 6;
            ssidValidator.setPattern("['`\"<>^$&|;]");
            wifiPasswordValidator.setPattern("");
            adminPasswordValidator.setPattern("");
            lengthRequirementMessage = activity.getResources().getString(R.string.edittext_length_required_6);
        } else {
            passwordMinLength = 4;
            ssidValidator.setPattern("");
            wifiPasswordValidator.setPattern("['`\"<>^$&]");
            adminPasswordValidator.setPattern("['`\"<>^$&]");
            lengthRequirementMessage = activity.getResources().getString(R.string.edittext_length_required_4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which is where doneMenuItem is created.
        setHasOptionsMenu(true);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The argument bundle is read only when AppGlobals.deviceModel is empty. With a null
            // bundle, routerModel stays null and the label later reads "Router: null" through
            // string concatenation.
            if(AppGlobals.deviceModel.equals("")) {
                AppSettings.getInstance(activity);
                routerModel = bundle.getString(AppSettings.KEY_DEVICE_NAME);
            } else {
                routerModel = AppGlobals.deviceModel;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);
        // Takes the first item of menu_done as the done action, and it starts disabled until a
        // status method or updateDoneButton enables it.
        doneMenuItem = menu.getItem(0);
        doneMenuItem.setEnabled(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gateway_setting, container, false);
        // Runs before any view lookup and attaches listeners only when a shared toolbar was
        // fetched in onAttach.
        setupToolbar();

        // get resources
        scrollView = (ScrollView) rootView.findViewById(R.id.gateway_setting_scroll_view);
        extraView = (LinearLayout) rootView.findViewById(R.id.gateway_setting_extra_view);
        descriptionText = (TextView) rootView.findViewById(R.id.gateway_setting_description);
        // The wap threshold is formatted into the notice; showRebootDialog formats the same value,
        // and the handler multiplies it by 1000 to get the countdown in milliseconds.
        String notificationText = String.format(activity.getResources().getString(R.string.gateway_setting_notification),
                AppGlobals.chartStyle.getWapThreshold());
        descriptionText.setText(notificationText);
        routerModelText = (TextView) rootView.findViewById(R.id.gateway_information_model);
        routerModelText.setText("Router: " + routerModel);
        invisibleEditText = (EditText) rootView.findViewById(R.id.invisible_edittext);

        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.gateway_setting_loading_progressbar);
        loadingText = (TextView) rootView.findViewById(R.id.gateway_setting_loading_text);

        wifiSsidEditor = (EditText) rootView.findViewById(R.id.gateway_setting_wifi_ssid_editor);
        wifiSsidEditor.setText(wifiSsid);
        wifiPasswordEditor = (EditText) rootView.findViewById(R.id.gateway_setting_wifi_password_editor);
        wifiPasswordEditor.setText(wifiPassword);
        adminPasswordEditor = (EditText) rootView.findViewById(R.id.gateway_setting_admin_password_editor);
        // The admin password editor always starts blank, unlike the Wi-Fi editors, which are
        // prefilled.
        adminPasswordEditor.setText("");

        wifiSsidTitle = (TextView) rootView.findViewById(R.id.gateway_setting_wifi_ssid_editor_title);
        wifiPasswordTitle = (TextView) rootView.findViewById(R.id.gateway_setting_wifi_password_editor_title);
        adminPasswordTitle = (TextView) rootView.findViewById(R.id.gateway_setting_admin_password_editor_title);
        wifiSsidHintText = (TextView) rootView.findViewById(R.id.gateway_setting_wifi_ssid_editor_hint);
        wifiPasswordHintText = (TextView) rootView.findViewById(R.id.gateway_setting_wifi_password_editor_hint);
        adminPasswordHintText = (TextView) rootView.findViewById(R.id.gateway_setting_admin_password_editor_hint);
        // The hints start hidden, but the status methods still recolour them on every validation.
        wifiSsidHintText.setVisibility(View.GONE);
        wifiPasswordHintText.setVisibility(View.GONE);
        adminPasswordHintText.setVisibility(View.GONE);
        wifiSsidErrorText = (TextView) rootView.findViewById(R.id.gateway_setting_wifi_ssid_editor_error);
        wifiPasswordErrorText = (TextView) rootView.findViewById(R.id.gateway_setting_wifi_password_editor_error);
        adminPasswordErrorText = (TextView) rootView.findViewById(R.id.gateway_setting_admin_password_editor_error);

        fiveGhzSsidEditor = (EditText) rootView.findViewById(R.id.gateway_setting_5g_wifi_ssid_editor);
        // Prefilled from the same wifiSsid and wifiPassword fields as the 2.4 GHz editors.
        fiveGhzSsidEditor.setText(wifiSsid);
        fiveGhzPasswordEditor = (EditText) rootView.findViewById(R.id.gateway_setting_5g_wifi_password_editor);
        fiveGhzPasswordEditor.setText(wifiPassword);
        fiveGhzSsidTitle = (TextView) rootView.findViewById(R.id.gateway_setting_5g_wifi_ssid_editor_title);
        fiveGhzPasswordTitle = (TextView) rootView.findViewById(R.id.gateway_setting_5g_wifi_password_editor_title);
        fiveGhzSsidHintText = (TextView) rootView.findViewById(R.id.gateway_setting_5g_wifi_ssid_editor_hint);
        fiveGhzPasswordHintText = (TextView) rootView.findViewById(R.id.gateway_setting_5g_wifi_password_editor_hint);
        fiveGhzSsidHintText.setVisibility(View.GONE);
        fiveGhzPasswordHintText.setVisibility(View.GONE);
        fiveGhzSsidErrorText = (TextView) rootView.findViewById(R.id.gateway_setting_5g_wifi_ssid_editor_error);
        fiveGhzPasswordErrorText = (TextView) rootView.findViewById(R.id.gateway_setting_5g_wifi_password_editor_error);
        fiveGhzSsidLayout = (RelativeLayout) rootView.findViewById(R.id.gateway_setting_5g_wifi_ssid_layout);
        fiveGhzPasswordLayout = (RelativeLayout) rootView.findViewById(R.id.gateway_setting_5g_wifi_password_layout);

        // UI listeners
        if(AppGlobals.featureInfo.getAddExtender() == 2401) {
            // When getAddExtender() returns 2401, both SSID editors are capped at 32 characters.
            // Otherwise the 2.4 GHz SSID is capped at 29 and the 5 GHz SSID stays at 32, so a
            // 30-character name is cut at 29 only on the 2.4 GHz editor. setFilters replaces any
            // filters the layout declared.
            wifiSsidEditor.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
            fiveGhzSsidEditor.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
        } else {
            wifiSsidEditor.setFilters(new InputFilter[] { new InputFilter.LengthFilter(29) });
            fiveGhzSsidEditor.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
        }

        // Each editor gets a Done IME action plus its own focus, editor-action and text-watcher
        // objects, each holding this fragment so it can call back into it.
        wifiSsidEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        wifiSsidEditor.setOnFocusChangeListener(new WifiSsidFocusListener(this));
        wifiSsidEditor.setOnEditorActionListener(new SecondFieldEditorActionListener(this));
        wifiSsidEditor.addTextChangedListener(new GatewaySsidTextWatcher(this));
        wifiPasswordEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        wifiPasswordEditor.setOnFocusChangeListener(new WifiPasswordFocusListener(this));
        wifiPasswordEditor.setOnEditorActionListener(new GatewaySsidEditorActionListener(this));
        wifiPasswordEditor.addTextChangedListener(new GatewayPasswordTextWatcher(this));
        fiveGhzSsidEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fiveGhzSsidEditor.setOnFocusChangeListener(new FiveGhzSsidFocusListener(this));
        fiveGhzSsidEditor.setOnEditorActionListener(new GatewayPasswordEditorActionListener(this));
        fiveGhzSsidEditor.addTextChangedListener(new NameTextWatcher(this));
        fiveGhzPasswordEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fiveGhzPasswordEditor.setOnFocusChangeListener(new FiveGhzPasswordFocusListener(this));
        fiveGhzPasswordEditor.setOnEditorActionListener(new FieldEditorActionListener(this));
        fiveGhzPasswordEditor.addTextChangedListener(new KeyTextWatcher(this));
        adminPasswordEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        adminPasswordEditor.setOnFocusChangeListener(new GatewayAdminPasswordFocusListener(this));
        adminPasswordEditor.setOnEditorActionListener(new SubmitEditorActionListener(this));
        adminPasswordEditor.addTextChangedListener(new GatewayAdminPasswordTextWatcher(this));
        // The hidden editor only carries a focus listener, which receives focus changes away from
        // the visible fields.
        invisibleEditText.setOnFocusChangeListener(new GatewaySettingResetFocusListener(this));

        // Started only after every view and listener above has been bound.
        new GatewayInfoTask(this).execute();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    @DebugLog
    public void onPause() {
        super.onPause();
        // Every dialog here is built non-cancelable, so the back key never closes one; pausing is
        // one of the paths that does.
        if (dialog !=null)
            dialog.dismiss();
    }


    @Override
    @DebugLog
    public void onResume() {
        super.onResume();
    }


    /**
     * android.app.Fragment declares no back-press callback, so this runs only when other code
     * calls it directly.
     */
    @DebugLog
    public void onBackPressed() {
        fragmentNavigator.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
    }


    public void setupToolbar() {
        // Does nothing when onAttach found no toolbar, for example on non-phone devices.
        if(toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            toolbar.setNavigationOnClickListener(new BackToInfoClickListener(this));
            toolbar.setOnMenuItemClickListener(new SaveMenuItemListener(this));
        }
    }

    /**
     * Valid input hides and clears the error text, restores the normal colours and the pass
     * background, and enables done. Invalid input shows errorText in error colours with the error
     * background and disables done. Enabling here looks only at this field, whereas
     * updateDoneButton weighs all five error flags.
     */
    final void setWifiSsidStatus(boolean valid, String errorText) {
        if (valid) {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(true);
            }

            wifiSsidErrorText.setVisibility(View.GONE);
            wifiSsidErrorText.setText("");
            wifiSsidErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            wifiSsidTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
            wifiSsidHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            wifiSsidEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            wifiSsidEditor.setBackgroundResource(R.drawable.shadow_pass);
            // This flag is the one updateDoneButton reads later for the 2.4 GHz SSID.
            wifiSsidError = false;
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(false);
            }

            wifiSsidErrorText.setVisibility(View.VISIBLE);
            wifiSsidErrorText.setText(errorText);
            wifiSsidErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            wifiSsidTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            wifiSsidHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            wifiSsidEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            wifiSsidEditor.setBackgroundResource(R.drawable.shadow_error);
            wifiSsidError = true;
        }
    }

    /**
     * Same steps as setWifiSsidStatus, applied to the 2.4 GHz password views and
     * wifiPasswordError.
     */
    final void setWifiPasswordStatus(boolean valid, String errorText) {
        if (valid) {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(true);
            }

            wifiPasswordErrorText.setVisibility(View.GONE);
            wifiPasswordErrorText.setText("");
            wifiPasswordErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            wifiPasswordTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
            wifiPasswordHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            wifiPasswordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            wifiPasswordEditor.setBackgroundResource(R.drawable.shadow_pass);
            wifiPasswordError = false;
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(false);
            }

            wifiPasswordErrorText.setVisibility(View.VISIBLE);
            wifiPasswordErrorText.setText(errorText);
            wifiPasswordErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            wifiPasswordTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            wifiPasswordHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            wifiPasswordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            wifiPasswordEditor.setBackgroundResource(R.drawable.shadow_error);
            wifiPasswordError = true;
        }
    }

    /**
     * Done is enabled only when at least one of the three change flags is true and none of the
     * five error flags is set. For example, if wifiSsidChanged is true but fiveGhzPasswordError is
     * true, done stays disabled with the grey icon. If nothing is flagged as changed, done stays
     * disabled even with no errors.
     */
    final void updateDoneButton() {
        if(wifiSsidChanged || wifiPasswordChanged || adminPasswordChanged) {
            if(wifiSsidError || wifiPasswordError || fiveGhzSsidError || fiveGhzPasswordError || adminPasswordError) {
                if (doneMenuItem != null) {
                    doneMenuItem.setEnabled(false);
                    doneMenuItem.setIcon(R.drawable.icon_done_disable);
                }
            } else {
                if (doneMenuItem != null) {
                    doneMenuItem.setEnabled(true);
                    doneMenuItem.setIcon(R.drawable.icon_done);
                }
            }
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(false);
                doneMenuItem.setIcon(R.drawable.icon_done_disable);
            }
        }
    }

    /**
     * Same steps as setWifiSsidStatus, applied to the 5 GHz SSID views and fiveGhzSsidError.
     */
    final void setFiveGhzSsidStatus(boolean valid, String errorText) {
        if (valid) {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(true);
            }

            fiveGhzSsidErrorText.setVisibility(View.GONE);
            fiveGhzSsidErrorText.setText("");
            fiveGhzSsidErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            fiveGhzSsidTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
            fiveGhzSsidHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            fiveGhzSsidEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            fiveGhzSsidEditor.setBackgroundResource(R.drawable.shadow_pass);
            fiveGhzSsidError = false;
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(false);
            }

            fiveGhzSsidErrorText.setVisibility(View.VISIBLE);
            fiveGhzSsidErrorText.setText(errorText);
            fiveGhzSsidErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            fiveGhzSsidTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            fiveGhzSsidHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            fiveGhzSsidEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            fiveGhzSsidEditor.setBackgroundResource(R.drawable.shadow_error);
            fiveGhzSsidError = true;
        }
    }

    /**
     * Shows a non-cancelable dialog while the gateway reboots and queues the message that starts
     * the countdown.
     */
    final void showRebootDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
            View alertDialogView = inflater.inflate(R.layout.alertdialog_gateway_rebooting, null);
            // Rebinds loadingText to the dialog's countdown view, so the handler and
            // RebootCountDownTimer update the dialog rather than the layout's loading text.
            loadingText = (TextView) alertDialogView.findViewById(R.id.countdown_loading_text);
            TextView description = (TextView)alertDialogView.findViewById(R.id.description);
            // Formatted with the same threshold that sets the countdown length; for example, 30
            // gives a 30000 ms countdown.
            String message = String.format(activity.getResources().getString(R.string.guest_wifi_reminder_stop_30s), AppGlobals.chartStyle.getWapThreshold());
            description.setText(message);
            dialogBuilder.setView(alertDialogView);
            // The message is queued rather than handled inline. When the handler's looper is the
            // current thread, the timer therefore starts only after this method returns, by which
            // point the dialog is already shown.
            Message alarmSetupMessage = new Message();
            alarmSetupMessage.what = 0; // start the reboot countdown
            handler.sendMessage(alarmSetupMessage);
            dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as setWifiSsidStatus, applied to the 5 GHz password views and
     * fiveGhzPasswordError.
     */
    final void setFiveGhzPasswordStatus(boolean valid, String errorText) {
        if (valid) {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(true);
            }

            fiveGhzPasswordErrorText.setVisibility(View.GONE);
            fiveGhzPasswordErrorText.setText("");
            fiveGhzPasswordErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            fiveGhzPasswordTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
            fiveGhzPasswordHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            fiveGhzPasswordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_pass);
            fiveGhzPasswordError = false;
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(false);
            }

            fiveGhzPasswordErrorText.setVisibility(View.VISIBLE);
            fiveGhzPasswordErrorText.setText(errorText);
            fiveGhzPasswordErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            fiveGhzPasswordTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            fiveGhzPasswordHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            fiveGhzPasswordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            fiveGhzPasswordEditor.setBackgroundResource(R.drawable.shadow_error);
            fiveGhzPasswordError = true;
        }
    }

    /**
     * Uses the same layout as showSsidWarningDialog, but its buttons get
     * SelectDialogConfirmListener and DialogDismissClickListener instead.
     */
    final void showSsidConfirmDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
            View alertDialogView = inflater.inflate(R.layout.alertdialog_same_ssid, null);
            TextView description = (TextView) alertDialogView.findViewById(R.id.description);
            TextView okView = (TextView) alertDialogView.findViewById(R.id.ok);
            TextView cancelView = (TextView) alertDialogView.findViewById(R.id.cancel);
            okView.setOnClickListener(new SelectDialogConfirmListener(this));
            cancelView.setOnClickListener(new DialogDismissClickListener(this));
            dialogBuilder.setView(alertDialogView);
            dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the other status methods, applied to the admin password views and
     * adminPasswordError.
     */
    final void setAdminPasswordStatus(boolean valid, String errorText) {
        if (valid) {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(true);
            }

            adminPasswordErrorText.setVisibility(View.GONE);
            adminPasswordErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            adminPasswordTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
            adminPasswordErrorText.setText("");
            adminPasswordHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            adminPasswordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            adminPasswordEditor.setBackgroundResource(R.drawable.shadow_pass);
            adminPasswordError = false;
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setEnabled(false);
            }

            adminPasswordErrorText.setVisibility(View.VISIBLE);
            adminPasswordErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            adminPasswordTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            adminPasswordErrorText.setText(errorText);
            adminPasswordHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            adminPasswordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            adminPasswordEditor.setBackgroundResource(R.drawable.shadow_error);
            adminPasswordError = true;
        }
    }

    /**
     * Compares the current editor text, not the stored fields. Example: both SSIDs are "Home" with
     * passwords "abc123" and "xyz789", so the warning dialog appears. Identical passwords, or
     * different SSIDs, start SaveGatewayWifiSettingsTask immediately.
     */
    final void saveSettings() {
        if(wifiSsidEditor.getText().toString().equals(fiveGhzSsidEditor.getText().toString()) &&
                !wifiPasswordEditor.getText().toString().equals(fiveGhzPasswordEditor.getText().toString())) {
            showSsidWarningDialog();
        } else {
            new SaveGatewayWifiSettingsTask(this).execute();
        }
    }

    /**
     * Shown only by saveSettings when the two bands share an SSID but have different passwords; OK
     * goes to DialogConfirmClickListener and cancel to DialogTaskClickListener.
     */
    private void showSsidWarningDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
            View alertDialogView = inflater.inflate(R.layout.alertdialog_same_ssid, null);
            TextView description = (TextView) alertDialogView.findViewById(R.id.description);
            TextView okView = (TextView) alertDialogView.findViewById(R.id.ok);
            TextView cancelView = (TextView) alertDialogView.findViewById(R.id.cancel);
            okView.setOnClickListener(new DialogConfirmClickListener(this));
            cancelView.setOnClickListener(new DialogTaskClickListener(this));
            dialogBuilder.setView(alertDialogView);
            dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
