/*
 * Main screen of the phone app. It hosts one fragment container, a navigation drawer and a
 * walkthrough pager, and it swaps screens when the user taps a drawer row, selects a gateway or
 * taps a device, and when refresh or error callbacks arrive. The active screen is kept in the
 * static currentFragment. showFragment and the device and profile callbacks set it before
 * committing a replace transaction, and onTitleChanged, onBackPressed, onRefresh and onError all
 * branch on it. A repeating poll timer and a one-shot idle timer are created on resume and
 * cancelled on pause, and every touch-down restarts the idle timer. Much of the shared state lives
 * in static AppGlobals fields, and the static accessors with an activity parameter give helper
 * classes access to this activity's private fields.
 */
package com.telvetor.oneconnect;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.viewpagerindicator.IconPageIndicator;
import com.telvetor.android.jni.listener.JNIEventHandler;
import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.utils.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import unnamed.AppLog;
import unnamed.InternetBlockWalkthroughAdapter;
import unnamed.MyNetworkWalkthroughAdapter;
import unnamed.L2DevicePagerAdapter;
import unnamed.DeviceController;
import unnamed.GatewayEventListener;
import unnamed.GatewayPasswordDb;
import unnamed.AddDeviceFragment;
import unnamed.AddExtenderConnectFragment;
import unnamed.AddExtenderFailFragment;
import unnamed.AddExtenderFragment;
import unnamed.AddExtenderSuccessFragment;
import unnamed.AddExtenderTipFragment;
import unnamed.AddExtenderWaitFragment;
import unnamed.AdminPasswordFragment;
import unnamed.ClientDeviceInfo;
import unnamed.DeviceListFragment;
import unnamed.DiagnosticFragment;
import unnamed.GatewayInfoFragment;
import unnamed.GatewaySettingFragment;
import unnamed.GatewayWifiQrCodeFragment;
import unnamed.GuestWifiEditingFragment;
import unnamed.GuestWifiInfoFragment;
import unnamed.GuestWifiQrCodeFragment;
import unnamed.L2DeviceInfoFragment;
import unnamed.LogFragment;
import unnamed.LoginFragment;
import unnamed.MyHomeNetworkFragment;
import unnamed.ProductTourFragment;
import unnamed.PureL2DeviceInfoFragment;
import unnamed.ScheduleCreatingFragment;
import unnamed.ScheduleEditingFragment;
import unnamed.SettingsFragment;
import unnamed.WiFiStrengthFragment;
import unnamed.PageSelectListener;
import unnamed.ProfileEditCallback;
import unnamed.SocketChangeListener;
import unnamed.RefreshCallback;
import unnamed.AppGlobals;
import unnamed.FragmentId;
import unnamed.MainHandler;
import unnamed.LockDrawerRunnable;
import unnamed.ToolbarTouchBlocker;
import unnamed.ExitFullscreenRunnable;
import unnamed.ConsumeTouchListener;
import unnamed.UnlockDrawerRunnable;
import unnamed.DrawerLockTask;
import unnamed.DrawerLockTaskB;
import unnamed.DrawerLockTaskC;
import unnamed.DrawerLockTaskD;
import unnamed.ActionBarBackgroundTask;
import unnamed.DrawerLockTaskE;
import unnamed.DrawerLockTaskF;
import unnamed.DrawerLockTaskG;
import unnamed.DrawerLockTaskH;
import unnamed.DrawerLockTaskI;
import unnamed.DelayedPostTask;
import unnamed.DismissDialogListener;
import unnamed.WifiSwitchListener;
import unnamed.ToggleAndExitClickListener;
import unnamed.TitleViewUpdater;
import unnamed.DismissDialogListenerB;
import unnamed.DismissDialogListenerC;
import unnamed.LocationPermissionClickListener;
import unnamed.DelayedPostTaskB;
import unnamed.PhoneMainOpenDrawerClickListener;
import unnamed.TabHighlightResetRunnable;
import unnamed.DrawerLockTaskJ;
import unnamed.DrawerLockTaskK;
import unnamed.ContentTouchBlocker;
import unnamed.WeakSignalCheckTask;
import unnamed.ExtenderStatusTask;
import unnamed.UnauthorizedDeviceTask;
import unnamed.PassPasswordTask;
import unnamed.NetworkStateListener;
import unnamed.ModelUtil;
import unnamed.AppSettings;
import unnamed.SocketListenerRegistry;
import unnamed.ListsHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import unnamed.AspectHelper;
import unnamed.MenuTouchBlocker;

/**
 * The class handles all Activity related things along with different Drawer and Fragments
 * For this activity {@link AppCompatActivity} super class is extended.
 */
public class PhoneMainActivity extends AppCompatActivity implements GatewayEventListener,
        PageSelectListener,
        ProfileEditCallback,
        SocketChangeListener,
        RefreshCallback,
        NetworkStateListener {
    /**
     * Used as the prefix for Log calls and for AppLog messages in onError.
     */
    public static final String TAG = PhoneMainActivity.class.getSimpleName();
    /**
     * Static, so one poll timer is shared by every instance of the activity. startPolling builds a
     * new Timer on each resume because a cancelled java.util.Timer cannot schedule again, and
     * onPause cancels it.
     */
    private static Timer pollTimer;
    /**
     * One-shot idle timer. resetIdleTimer cancels and replaces it on every touch-down and onPause
     * cancels it. getIdleTimer returns it, so helper classes read whichever Timer is current at
     * that moment.
     */
    private static Timer idleTimer;
    /**
     * This single LayoutParams object is passed to every setToolbarTitle call and mutated by
     * onTitleChanged. The leftMargin it holds persists between titles, so a branch that does not
     * assign leftMargin keeps the margin left by the previous screen.
     */
    Toolbar.LayoutParams toolbarLayoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
    /**
     * The six drawer rows. Each row is a layout with its own icon and text. selectFrag highlights
     * one of them, the my-home branch of showFragment makes all six clickable, and onError and
     * onPageSelected make them unclickable again.
     */
    private LinearLayout myHomeLayout, guestWifiLayout, diagnosticLayout, addDeviceLayout, logLayout, addExtenderLayout;
    private ImageView myHomeIcon, guestWifiIcon, diagnosticIcon, addDeviceIcon, logIcon, addExtenderIcon, addDeviceNotificationIcon;
    private TextView myHomeText, guestWifiText, diagnosticText, addDeviceText, logText, addExtenderText;
    private ActionBarDrawerToggle drawerToggle;
    private ModelUtil eventRouter;
    /**
     * Raw list that onPageSelected replaces with AppGlobals.cachedItems. onError checks whether it
     * holds more than one gateway to choose between the device list and the login screen.
     */
    private ArrayList gatewayList = new ArrayList<GatewayProfile>();
    /**
     * Looks up a stored password by gateway serial number in onPageSelected. Helper classes reach
     * it through getGatewayDb.
     */
    private GatewayPasswordDb gatewayDb;
    private String[] permissions = null;
    private ExtenderStatusTask extenderState;
    private InputMethodManager inputMethodManager;
    private SocketListenerRegistry sessionManager;
    private ConnectivityMonitor connectivityMonitor;
    /**
     * Every show*Dialog method overwrites these two fields, so getAlertDialog only ever returns
     * the most recently created dialog.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Every commitAllowingStateLoss in showFragment and onDeviceListChanged is guarded by this
     * flag. Within the shown code it is changed only through setStateSaved by outside helpers.
     */
    private boolean stateSaved = false;
    /**
     * onRefresh clears this text. The my-home branch of showFragment fills it with the device
     * model, or with the device name when the model is empty.
     */
    private TextView navigationDrawerModel;
    /**
     * Assigned only when onPageSelected runs while a DeviceListFragment is current. Until then
     * getLoginTaskView returns null.
     */
    private ProgressBar noDeviceProgressBar;
    private Window window;
    private AppSettings preferences;
    private MyNetworkWalkthroughAdapter walkthroughAdapter;
    private View decorView;
    private WifiInfo wifiInfo;
    private AddDeviceFragment addDeviceFragment;
    private AddExtenderFragment addExtenderFragment;
    private AddExtenderTipFragment addExtenderTipFragment;
    private AddExtenderWaitFragment addExtenderWaitFragment;
    private AddExtenderConnectFragment addExtenderConnectFragment;
    private AddExtenderFailFragment addExtenderFailFragment;
    private AddExtenderSuccessFragment addExtenderSuccessFragment;
    private AddExtenderInfoProfile addExtenderInfo;
    private LoginFragment loginFragment;
    private DeviceListFragment deviceListFragment;
    private MyHomeNetworkFragment myHomeFragment;
    private GuestWifiInfoFragment guestWifiInfoFragment;
    private DiagnosticFragment diagnosticFragment;
    private L2DeviceInfoFragment l2InfoFragment;
    private PureL2DeviceInfoFragment pureL2InfoFragment;
    private ClientDeviceInfo clientInfoFragment;
    private LogFragment logFragment;
    private AdminPasswordFragment adminPasswordFragment;
    private GatewayInfoFragment gatewayInfoFragment;
    private GatewaySettingFragment gatewaySettingFragment;
    private GuestWifiEditingFragment guestWifiEditFragment;
    private ScheduleCreatingFragment scheduleCreatingFragment;
    private ScheduleEditingFragment scheduleEditingFragment;
    private SettingsFragment settingsFragment;
    private ProductTourFragment productTourFragment;
    private GuestWifiQrCodeFragment guestWifiQrFragment;
    private GatewayWifiQrCodeFragment gatewayQrFragment;
    private WiFiStrengthFragment wifiStrengthFragment;
    private TimerTask pollTask;
    private TimerTask idleTask;
    private FrameLayout walkthroughFrame;
    private ViewPager walkthroughPager;
    private L2DevicePagerAdapter l2DevicePagerAdapter;
    private InternetBlockWalkthroughAdapter clientPagerAdapter;
    private IconPageIndicator walkthroughIndicator;
    /**
     * Receives step codes 0 to 4 from onRefresh and onError, 100 ms after they are sent, while an
     * add-extender step is on screen.
     */
    private Handler messageHandler = new MainHandler(this);
    /**
     * Index into AppGlobals.cachedItems of the gateway chosen last. onPageSelected stores it and
     * getSelectedPosition exposes it.
     */
    private int selectedDevicePosition;
    private WeakSignalCheckTask chartHolder;
    private String gatewayPassword;
    /**
     * Static so that the static showCustomerLogo can reach it. It is only set in initViews, so
     * showCustomerLogo must not run before onCreate.
     */
    private static ImageView customerNameImage;
    /**
     * The single record of the active screen. Every navigation path assigns it before calling
     * onTitleChanged, because that method reads this field and ignores its own arguments.
     */
    public static Fragment currentFragment;
    public static Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * Replaced with a new ListsHolder on every onCreate. getModelStore therefore returns the
     * holder of the latest activity instance.
     */
    private static ListsHolder modelStore;
    /**
     * Created in initPolling. onDestroy calls closeSocket2 on it, and getDeviceController returns
     * null before the first onCreate.
     */
    private static DeviceController deviceManager;
    private static DrawerLayout drawerLayout;
    private FragmentManager fragmentManager;
    /**
     * Reused field. Each navigation begins a fresh transaction from fragmentManager and stores it
     * here before calling replace.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Static join point descriptors for onPause, onResume and selectFrag. The static initializer
     * fills them once, and those methods pass them to AspectHelper's aspect for logging.
     */
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart selectFragJoinPoint;

    /**
     * Builds the three static join point descriptors through a single org.aspectj Factory. Each
     * one names the method kind, its modifiers, its declaring class, its parameters and its return
     * type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PhoneMainActivity.java", PhoneMainActivity.class);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.telvetor.oneconnect.PhoneMainActivity", "", "", "", "void"), 467);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.telvetor.oneconnect.PhoneMainActivity", "", "", "", "void"), 482);
        selectFragJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectFrag", "com.telvetor.oneconnect.PhoneMainActivity", "android.view.View", "view", "", "void"), 647);
    }

    /**
     * The static getters in this group return whatever the most recent onCreate or initViews
     * stored, and null before the activity has been created once.
     */
    public static DeviceController getDeviceController() {
        return deviceManager;
    }

    public static Toolbar getToolbar() {
        return toolbar;
    }

    public static DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Shows the customer logo in the drawer when one is configured.
     */
    public static void showCustomerLogo() {
        // A value of 0 means no brand logo is configured. In that case the image is left
        // untouched, so it keeps the visibility set by the layout.
        int logoResource = AppGlobals.getBrandLogoSmall();
        if (logoResource != 0) {
            customerNameImage.setImageResource(logoResource);
            customerNameImage.setVisibility(View.VISIBLE);
        }
    }

    public static ListsHolder getModelStore() {
        return modelStore;
    }

    public static Timer getIdleTimer() {
        return idleTimer;
    }

    /**
     * Accessors for the helper classes that work on this activity's private state (dialog
     * listeners, view runnables, timer and login tasks).
     */
    public static AlertDialog getAlertDialog(PhoneMainActivity activity) {
        return activity.alertDialog;
    }

    /**
     * stateSaved can only be reached through this pair of accessors. Helper classes use them to
     * control whether the guarded commitAllowingStateLoss calls in showFragment and
     * onDeviceListChanged run.
     */
    public static boolean isStateSaved(PhoneMainActivity activity) {
        return activity.stateSaved;
    }

    public static void setStateSaved(PhoneMainActivity activity, boolean stateSaved) {
        activity.stateSaved = stateSaved;
    }

    public static AppSettings getPreferences(PhoneMainActivity activity) {
        return activity.preferences;
    }

    public static ImageView getMyHomeIcon(PhoneMainActivity activity) {
        return activity.myHomeIcon;
    }

    public static TextView getMyHomeText(PhoneMainActivity activity) {
        return activity.myHomeText;
    }

    public static LinearLayout getMyHomeLayout(PhoneMainActivity activity) {
        return activity.myHomeLayout;
    }

    public static ImageView getGuestWifiIcon(PhoneMainActivity activity) {
        return activity.guestWifiIcon;
    }

    public static TextView getGuestWifiText(PhoneMainActivity activity) {
        return activity.guestWifiText;
    }

    public static LinearLayout getGuestWifiLayout(PhoneMainActivity activity) {
        return activity.guestWifiLayout;
    }

    public static ImageView getDiagnosticIcon(PhoneMainActivity activity) {
        return activity.diagnosticIcon;
    }

    public static TextView getDiagnosticText(PhoneMainActivity activity) {
        return activity.diagnosticText;
    }

    public static LinearLayout getDiagnosticLayout(PhoneMainActivity activity) {
        return activity.diagnosticLayout;
    }

    public static ImageView getAddDeviceIcon(PhoneMainActivity activity) {
        return activity.addDeviceIcon;
    }

    public static TextView getAddDeviceText(PhoneMainActivity activity) {
        return activity.addDeviceText;
    }

    public static LinearLayout getAddDeviceLayout(PhoneMainActivity activity) {
        return activity.addDeviceLayout;
    }

    public static ImageView getAddExtenderIcon(PhoneMainActivity activity) {
        return activity.addExtenderIcon;
    }

    public static TextView getAddExtenderText(PhoneMainActivity activity) {
        return activity.addExtenderText;
    }

    public static LinearLayout getAddExtenderLayout(PhoneMainActivity activity) {
        return activity.addExtenderLayout;
    }

    public static ImageView getLogIcon(PhoneMainActivity activity) {
        return activity.logIcon;
    }

    public static TextView getLogText(PhoneMainActivity activity) {
        return activity.logText;
    }

    public static LinearLayout getLogLayout(PhoneMainActivity activity) {
        return activity.logLayout;
    }

    public static InputMethodManager getInputMethodManager(PhoneMainActivity activity) {
        return activity.inputMethodManager;
    }

    public static TextView getToolbarTitle(PhoneMainActivity activity) {
        return activity.toolbarTitle;
    }

    public static WeakSignalCheckTask getChartHolder(PhoneMainActivity activity) {
        return activity.chartHolder;
    }

    public static void setChartHolder(PhoneMainActivity activity, WeakSignalCheckTask chartHolder) {
        activity.chartHolder = chartHolder;
    }

    public static ExtenderStatusTask getExtenderState(PhoneMainActivity activity) {
        return activity.extenderState;
    }

    public static void setExtenderState(PhoneMainActivity activity, ExtenderStatusTask extenderState) {
        activity.extenderState = extenderState;
    }

    public static AddExtenderInfoProfile getAddExtenderInfo(PhoneMainActivity activity) {
        return activity.addExtenderInfo;
    }

    public static void setAddExtenderInfo(PhoneMainActivity activity, AddExtenderInfoProfile addExtenderInfo) {
        activity.addExtenderInfo = addExtenderInfo;
    }

    public static WifiInfo getWifiInfo(PhoneMainActivity activity) {
        return activity.wifiInfo;
    }

    public static void setWifiInfo(PhoneMainActivity activity, WifiInfo wifiInfo) {
        activity.wifiInfo = wifiInfo;
    }

    public static AddExtenderFragment getAddExtenderFragment(PhoneMainActivity activity) {
        return activity.addExtenderFragment;
    }

    public static AddExtenderWaitFragment getAddExtenderWaitFragment(PhoneMainActivity activity) {
        return activity.addExtenderWaitFragment;
    }

    public static AddExtenderConnectFragment getAddExtenderConnectFragment(PhoneMainActivity activity) {
        return activity.addExtenderConnectFragment;
    }

    public static AddExtenderFailFragment getAddExtenderFailFragment(PhoneMainActivity activity) {
        return activity.addExtenderFailFragment;
    }

    /**
     * Gives outside classes access to the private resetViewState, which posts
     * TabHighlightResetRunnable to the UI thread.
     */
    public static void clearViews(PhoneMainActivity activity) {
        activity.resetViewState();
    }

    public static int getSelectedPosition(PhoneMainActivity activity) {
        return activity.selectedDevicePosition;
    }

    public static String getGatewayPassword(PhoneMainActivity activity) {
        return activity.gatewayPassword;
    }

    public static GatewayPasswordDb getGatewayDb(PhoneMainActivity activity) {
        return activity.gatewayDb;
    }

    /**
     * Returns the progress bar from the device list view. It is null unless onPageSelected has run
     * while the device list was the current screen.
     */
    public static ProgressBar getLoginTaskView(PhoneMainActivity activity) {
        return activity.noDeviceProgressBar;
    }

    public static TextView getModelView(PhoneMainActivity activity) {
        return activity.navigationDrawerModel;
    }

    /**
     * Returns the FragmentManager that initViews cached, which is the same manager every
     * transaction in this class starts from.
     */
    public static FragmentManager getFragmentManager2(PhoneMainActivity activity) {
        return activity.fragmentManager;
    }

    public static FrameLayout getWalkthroughFrame(PhoneMainActivity activity) {
        return activity.walkthroughFrame;
    }

    public static ViewPager getWalkthroughPager(PhoneMainActivity activity) {
        return activity.walkthroughPager;
    }

    public static IconPageIndicator getWalkthroughIndicator(PhoneMainActivity activity) {
        return activity.walkthroughIndicator;
    }

    public static MyNetworkWalkthroughAdapter getWalkthroughAdapter(PhoneMainActivity activity) {
        return activity.walkthroughAdapter;
    }

    public static void setWalkthroughAdapter(PhoneMainActivity activity, MyNetworkWalkthroughAdapter walkthroughAdapter) {
        activity.walkthroughAdapter = walkthroughAdapter;
    }

    /**
     * Creates main activity
     *
     * @param savedInstanceState saved instance of the activity
     */
    @Override
    protected void

    onCreate(Bundle savedInstanceState) {
        // The base class must be created before setContentView and getWindow are used.
        super.onCreate(savedInstanceState);

        // The layout has to be inflated before getDecorView and before initViews, because every
        // findViewById in initViews depends on it.
        setContentView(R.layout.activity_main_phone);
        AppGlobals.sdkVersion = android.os.Build.VERSION.SDK_INT;
        decorView = getWindow().getDecorView();
        window = getWindow();
        AppGlobals.rootView = decorView;
        AppGlobals.window = window;
        // rootView and window are stored in AppGlobals first, because applyImmersiveMode and
        // resetIdleTimer read them from there.
        AppGlobals.applyImmersiveMode();
        // Read by helper classes through getInputMethodManager.
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The database wrapper is built with this activity as its context.
        gatewayDb = new GatewayPasswordDb(this);
        eventRouter = new ModelUtil();
        // A fresh holder replaces the static one, so getModelStore reflects this instance from
        // here on.
        modelStore = new ListsHolder();
        AppGlobals.chartStyle = eventRouter;
        // loadExit has to run before isExit so that the stored setting is in memory. drawerEnabled
        // then decides whether onBackPressed on the home network screen shows the exit dialog or
        // simply finishes.
        AppSettings.getInstance(this).loadExit();
        if (AppSettings.getInstance(this).isExit())
            AppGlobals.drawerEnabled = true;
        else
            AppGlobals.drawerEnabled = false;
        // initViews must come before initPolling. initPolling reads preferences, and showFragment
        // uses fragmentManager and walkthroughFrame, all of which initViews assigns.
        initViews();
        // Created here so that onStart can register it and onStop can unregister it on each
        // visible cycle.
        connectivityMonitor = new ConnectivityMonitor(this, this);
        sessionManager = new SocketListenerRegistry(this);
        // The registry is created with this activity and also holds it as a listener. getPresenter
        // exposes the registry.
        sessionManager.addListener(this);
        // Admin mode starts off for each new activity instance. onPageSelected switches it on when
        // the agent version is 3.0 or higher.
        AppGlobals.isAdminMode = false;
        // Runs last because it calls showFragment, which needs the views and managers set up
        // above.
        initPolling();
    }

    /**
     * Loads the stored credentials, registers for JNI events and shows the device list
     */
    private void initPolling() {
        // Uses the preferences field that initViews assigned, so this method must not run before
        // initViews.
        preferences.loadDeviceCredentials();
        // A new controller replaces the static one, and onDestroy later closes its socket.
        deviceManager = new DeviceController();
        // Registers this activity with the JNI event handler singleton. Callbacks such as onError
        // and onRefresh are implemented in this class.
        JNIEventHandler.getJNIEventHandler().addListener(this);

        // The device list is always the first screen after creation.
        showFragment(FragmentId.DEVICELISTFRAGMENT);
    }

    /**
     * Starts the polling timer,
     */
    private void startPolling() {
        // new Handler() binds to the looper of the calling thread. startPolling is called from
        // onResume, so the handler belongs to the main thread, and it is passed to the task.
        final Handler handler = new Handler();
        pollTask = new DelayedPostTask(this, handler);
        pollTimer = new java.util.Timer();
        // First run 1 s after scheduling, then every 5 s. For example, a resume at t = 0 gives
        // runs at 1, 6, 11 s and so on until onPause cancels the timer.
        pollTimer.schedule(pollTask, 1000, 5 * 1000);
    }

    /**
     * This function schedules the idle timeout task.
     */
    private void scheduleIdleTimer() {
        final Handler handler = new Handler();
        // Like the poll task, the idle task is given a Handler bound to the thread that scheduled
        // it.
        idleTask = new DelayedPostTaskB(this, handler);
        idleTimer = new java.util.Timer();
        // Runs once, 300 s (five minutes) after the latest reset, unless another touch-down or
        // onPause cancels it first.
        idleTimer.schedule(idleTask, 300 * 1000);
    }

    /**
     * Keeps the screen on and restarts the idle timer
     */
    private void resetIdleTimer() {
        // AppGlobals.window is stored in onCreate, so this must not run before onCreate has set it.
        AppGlobals.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The previous timer is cancelled so that only one idle task is ever pending. A cancelled
        // Timer cannot be reused, which is why scheduleIdleTimer builds a new one.
        if (idleTimer != null)
            idleTimer.cancel();
        scheduleIdleTimer();
    }

    /**
     * This function initializes all the views
     */
    private void initViews() {
        // AppSettings is taken from its getInstance accessor with this activity. It is the same
        // object that onCreate loads the exit flag through.
        preferences = AppSettings.getInstance(this);

        fragmentManager = getFragmentManager();
        // This transaction is only begun here. Each later navigation begins its own transaction.
        fragmentTransaction = fragmentManager.beginTransaction();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon is set before the toolbar becomes the support action bar, and the
        // toggle built below shares this toolbar.
        toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
        setSupportActionBar(toolbar);

        // Get the toolbar title object instance for later convenience
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolBarTitle);
        // The built-in title is hidden. toolbarTitle, the custom view inside the toolbar, displays
        // the title, and setToolbarTitle updates it through TitleViewUpdater.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation icon taps go to PhoneMainOpenDrawerClickListener with this activity.
        toolbar.setNavigationOnClickListener(new PhoneMainOpenDrawerClickListener(this));
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.drawer_close,
                R.string.drawer_open
        );
        // syncState aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
        // When AppGlobals.isPhone is false, the drawer is locked open with a transparent scrim, so
        // it stays on screen next to the content instead of sliding over it.
        if (!AppGlobals.isPhone) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            drawerLayout.setScrimColor(Color.TRANSPARENT);
        }
        drawerLayout.setDrawerListener(drawerToggle);
        navigationDrawerModel = (TextView) findViewById(R.id.navigation_drawer_model);
        customerNameImage = (ImageView) findViewById(R.id.customer_name_title);
        myHomeLayout = (LinearLayout) findViewById(R.id.my_home_network);
        // Drawer rows stay unclickable until the my-home branch of showFragment enables all six of
        // them after login.
        myHomeLayout.setClickable(false);
        myHomeIcon = (ImageView) findViewById(R.id.my_home_network_img);
        myHomeText = (TextView) findViewById(R.id.my_home_network_text);

        guestWifiLayout = (LinearLayout) findViewById(R.id.guest_wifi);
        guestWifiLayout.setClickable(false);
        guestWifiIcon = (ImageView) findViewById(R.id.guest_wifi_img);
        guestWifiText = (TextView) findViewById(R.id.guest_wifi_text);

        diagnosticLayout = (LinearLayout) findViewById(R.id.diagnostic);
        diagnosticLayout.setClickable(false);
        diagnosticIcon = (ImageView) findViewById(R.id.diagnostic_img);
        diagnosticText = (TextView) findViewById(R.id.diagnostic_text);

        addDeviceLayout = (LinearLayout) findViewById(R.id.add_device);
        addDeviceLayout.setClickable(false);
        addDeviceIcon = (ImageView) findViewById(R.id.add_device_img);
        addDeviceText = (TextView) findViewById(R.id.add_device_text);
        addDeviceNotificationIcon = (ImageView) findViewById(R.id.add_device_notification_icon);

        addExtenderLayout = (LinearLayout) findViewById(R.id.add_extender);
        addExtenderLayout.setClickable(false);
        addExtenderIcon = (ImageView) findViewById(R.id.add_extender_img);
        addExtenderText = (TextView) findViewById(R.id.add_extender_text);
        // Both rows start hidden. Nothing in this class sets them visible again.
        addDeviceLayout.setVisibility(View.GONE);
        addExtenderLayout.setVisibility(View.GONE);

        logLayout = (LinearLayout) findViewById(R.id.log);
        logLayout.setClickable(false);
        logIcon = (ImageView) findViewById(R.id.log_img);
        logText = (TextView) findViewById(R.id.log_text);

        // The walkthrough frame, pager and indicator are shown on top of the fragment area when a
        // walkthrough flag is set, and hidden again when the device list or a detail screen is
        // shown.
        walkthroughFrame = (FrameLayout) findViewById(R.id.walktrhoughFramelayout);
        walkthroughPager = (ViewPager) findViewById(R.id.walkthrough_device_pager);
        walkthroughIndicator = (IconPageIndicator) findViewById(R.id.walkthrough_icon_indicator);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket of the static controller after the base class has been destroyed.
        deviceManager.closeSocket2();
    }

    /**
     * This function is being called when activity goes to background.
     * Pauses the timers.
     */
    @Override
    protected void onPause() {

        // The join point is logged before super.onPause, so the aspect sees every pause.
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
        // Both timers are stopped while the activity is in the background. onResume creates new
        // timers through startPolling and resetIdleTimer.
        if (pollTimer != null) {
            pollTimer.cancel();
        }

        if (idleTimer != null) {
            idleTimer.cancel();
        }
        // While reconnecting is true, onError ignores codes -4 and -5 after login. onStart and
        // onResume set it back to false.
        AppGlobals.reconnecting = true;
    }

    /**
     * This function checks the result of permissions.
     * In case the permissions is granted, then perform the further steps.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 1 is handled. Any other request code falls through the switch and
            // nothing happens.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.d(TAG, "Location permission granted!");
                    // On grant, selectFrag runs again with the diagnostic row.
                    // hasLocationPermission now returns true, so the diagnostic screen opens as if
                    // the row had been tapped. On denial the current screen stays.
                    selectFrag(findViewById(R.id.diagnostic));

                } else {
                    Log.d(TAG, "Location permission denied!");
                }
                return;
            }
        }
    }

    /**
     * This action is being called when app is being resumed again and takes focus.
     * Restart the polling timer again.
     */
    @Override
    protected void onResume() {

        // Logged before super.onResume, in the same way as in onPause.
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();

        // startPolling runs before resetIdleTimer. Both create fresh timers, because onPause
        // cancelled the old ones.
        startPolling();
        resetIdleTimer();

        AppGlobals.reconnecting = false;
    }

    /**
     * This event is being fired when the activity is being started again
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so connectivity callbacks only arrive
        // between onStart and onStop.
        connectivityMonitor.register();
        // onStart also clears the reconnecting flag, which lets post-login -4 and -5 errors be
        // handled again.
        AppGlobals.reconnecting = false;
    }

    /**
     * This event is being fired when the activity is being stopped so execute the actions in this event.
     */
    @Override
    protected void onStop() {
        super.onStop();
        connectivityMonitor.unregister();
    }

    /**
     * @param charSequence String of the particular toolbar title
     * @param color        Integer of the  color code of the title. This is not currently used.
     */
    @Override
    protected void onTitleChanged(CharSequence charSequence, int color) {
        super.onTitleChanged(charSequence, color);
        // The title comes from the type of currentFragment, not from the arguments; callers pass
        // an empty string and 0. The checks are instanceof tests in a fixed order, and the first
        // match wins.
        Fragment frag = currentFragment;
        if (frag instanceof DeviceListFragment) {
            setTitleStyle(0);
            // The device list and login screens get an empty, centred title and keep whatever
            // leftMargin the previous screen left.
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof LoginFragment) {
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof MyHomeNetworkFragment) {
            setTitleStyle(0);
            // The margin depends on the screen width in dp. For example, 500 dp gives 150, 300 dp
            // gives 100 and 200 dp gives 0.
            if (AppGlobals.screenWidthDp >= 480) {
                toolbarLayoutParams.leftMargin = 150;
            } else if (AppGlobals.screenWidthDp >= 240) {
                toolbarLayoutParams.leftMargin = 100;
            } else {
                toolbarLayoutParams.leftMargin = 0;
            }
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_my_home_network));
        } else if (frag instanceof GuestWifiInfoFragment) {
            // setTitleStyle receives 0, 1 or 2 depending on the screen, and it passes that value
            // unchanged to ActionBarBackgroundTask.
            setTitleStyle(1);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_guest_wifi));
        } else if (frag instanceof DiagnosticFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_diagnostic));
        } else if (frag instanceof AdminPasswordFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_set_login_password));
        } else if (frag instanceof GatewayInfoFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_gateway_information));
        } else if (frag instanceof GatewaySettingFragment) {
            setTitleStyle(2);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_edit_gateway_information));
        } else if (frag instanceof ClientDeviceInfo) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_device_information));
        } else if (frag instanceof PureL2DeviceInfoFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_device_information));
        } else if (frag instanceof L2DeviceInfoFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_device_information));
        } else if (frag instanceof GuestWifiEditingFragment) {
            setTitleStyle(2);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_edit_guest_wifi));
        } else if (frag instanceof ScheduleCreatingFragment) {
            setTitleStyle(2);
            toolbarLayoutParams.leftMargin = 0;
            // The title for the schedule screens depends on AppGlobals.isAdvancedMode: advanced
            // mode shows the access-restriction string, otherwise the schedule-setting string is
            // shown.
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, AppGlobals.isAdvancedMode() ? getResources().getString(R.string.toolbar_title_access_restriction) : getResources().getString(R.string.toolbar_title_schedule_setting));
        } else if (frag instanceof ClientDeviceInfo) {
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_device_information));
        } else if (frag instanceof ScheduleEditingFragment) {
            setTitleStyle(2);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, AppGlobals.isAdvancedMode() ? getResources().getString(R.string.toolbar_title_access_restriction) : getResources().getString(R.string.toolbar_title_schedule_setting));
        } else if (frag instanceof SettingsFragment) {
            setTitleStyle(1);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_setting));
        } else if (frag instanceof ProductTourFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_product_tour));
        } else if (frag instanceof GatewayWifiQrCodeFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_gateway_qrcode));
        } else if (frag instanceof GuestWifiQrCodeFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_guest_wifi_qrcode));
        } else if (frag instanceof WiFiStrengthFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            // The Wi-Fi strength screen reuses the diagnostic title.
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_diagnostic));
        } else if (frag instanceof AddDeviceFragment) {
            setTitleStyle(0);
            toolbarLayoutParams.leftMargin = 0;
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_add_device));
        } else if (frag instanceof AddExtenderFragment) {
            // The add-extender steps all show an empty title and do not reset leftMargin.
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof AddExtenderTipFragment) {
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof AddExtenderWaitFragment) {
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof AddExtenderConnectFragment) {
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof AddExtenderFailFragment) {
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof AddExtenderSuccessFragment) {
            setTitleStyle(0);
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, "");
        } else if (frag instanceof LogFragment) {
            setTitleStyle(0);
            // The log screen sets a title but, like the add-extender steps, does not change
            // leftMargin.
            setToolbarTitle(toolbarLayoutParams, Gravity.CENTER, getResources().getString(R.string.toolbar_title_log));
        }
    }

    /**
     * This function is being called when the window of the activity become visible to user.
     *
     * @param hasFocus Indicates whether the activity is in focus or not.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Immersive mode is applied again every time the window regains focus, for example
            // after a dialog or another activity has covered it.
            AppGlobals.applyImmersiveMode();
        }
    }

    /**
     * Resets the login state and returns to the device list unless an add-extender step
     * is shown, in which case the message handler takes over.
     */
    @Override
    public void onRefresh() {
        // Any refresh marks the app as not ready and sets band steering, and it clears the model
        // name shown in the drawer.
        AppGlobals.ready = false;
        AppGlobals.isBandSteering = true;
        navigationDrawerModel.setText("");
        // The device list and the product tour are left as they are. Every other screen is
        // redirected.
        if (!(currentFragment instanceof DeviceListFragment || currentFragment instanceof ProductTourFragment)) {
            // The add-extender, wait, connect and fail steps are not replaced directly. The tip
            // and success steps fall through to the device-list handling in the else branch.
            if (((currentFragment instanceof AddExtenderFragment || currentFragment instanceof AddExtenderWaitFragment || currentFragment instanceof AddExtenderConnectFragment || currentFragment instanceof AddExtenderFailFragment))) {
                Message message = new Message();
                if (currentFragment instanceof AddExtenderFragment && addExtenderFragment != null) {
                    // The step code is chosen by screen: AddExtenderFragment gives 1, Wait gives
                    // 2, Connect gives 3 and Fail gives 4. The code is 0 when the matching field
                    // is null.
                    message.what = 1;
                } else if (currentFragment instanceof AddExtenderWaitFragment && addExtenderWaitFragment != null) {
                    message.what = 2;
                } else if (currentFragment instanceof AddExtenderConnectFragment && addExtenderConnectFragment != null) {
                    message.what = 3;
                } else if (currentFragment instanceof AddExtenderFailFragment && addExtenderFailFragment != null) {
                    message.what = 4;
                } else {
                    message.what = 0;
                }
                // The message is delivered to MainHandler 100 ms later instead of being handled
                // inline.
                messageHandler.sendMessageDelayed(message, 100);

            } else {

                // With no current fragment, the refresh does nothing.
                if (currentFragment == null) {

                } else if (currentFragment instanceof GatewayInfoFragment || currentFragment instanceof GatewaySettingFragment
                        || currentFragment instanceof GuestWifiInfoFragment || currentFragment instanceof GuestWifiEditingFragment) {
                    // The gateway info, gateway setting and guest Wi-Fi screens go back to the
                    // device list only when no initial scan is in progress. During a scan they
                    // stay on screen.
                    if (!AppGlobals.isInitialScan) {
                        showFragment(FragmentId.DEVICELISTFRAGMENT);
                    }
                } else {
                    // Any other screen returns to the device list.
                    showFragment(FragmentId.DEVICELISTFRAGMENT);
                }
            }
        }
    }

    /**
     * This function is being called when the wifi channel charts have been drawn
     */
    @Override
    public void onRefresh2() {
        Log.d(TAG, "receive notification of completed draw wifi channel charts");

        // Once the charts have been drawn, the WPS and scanning flags are cleared. Clearing
        // scanning lets selectFrag and onBackPressed respond again.
        AppGlobals.isWpsEnabled = false;
        AppGlobals.scanning = false;
    }

    /**
     * This function is being called to check if touch interaction in progress.
     * Reset the idle timeout on each user interaction
     *
     * @param ev Indicates a new MotionEvent has been fetched
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN restarts the idle timer, so a drag restarts it once rather than on
        // every move event. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            resetIdleTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This function is being called to create then show a Dialog that displays weak-signal message.
     */
    public void showWeakSignalDialog() {
        try {
            // The layout is inflated without a parent and handed to the builder as the dialog's
            // whole content.
            View layout = getLayoutInflater().inflate(R.layout.alertdialog_weak_signal_dialog, null);
            TextView cancelText = (TextView) layout.findViewById(R.id.exit_cancel);
            TextView okText = (TextView) layout.findViewById(R.id.exit_ok);
            dialogBuilder = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled, so back and outside taps do not close it. Only a
            // click listener can dismiss it.
            dialogBuilder.setCancelable(false);
            // The OK text gets DismissDialogListener, which is constructed with this activity.
            okText.setOnClickListener(new DismissDialogListener(this));
            dialogBuilder.setView(layout);
            // The new dialog replaces any earlier one in alertDialog, which is what getAlertDialog
            // hands to the listeners.
            alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is being called to create then show a Dialog when user exits from the current activity.
     */
    public void showExitDialog() {
        try {
            View layout = getLayoutInflater().inflate(R.layout.exit_application_dialog, null);
            CheckBox checkbox = (CheckBox) layout.findViewById(R.id.checkbox);
            // The checkbox reports its changes to WifiSwitchListener.
            checkbox.setOnCheckedChangeListener(new WifiSwitchListener(this));
            TextView cancelText = (TextView) layout.findViewById(R.id.exit_cancel);
            TextView okText = (TextView) layout.findViewById(R.id.exit_ok);
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            // OK is handled by ToggleAndExitClickListener and cancel by DismissDialogListenerB,
            // and both are constructed with this activity.
            okText.setOnClickListener(new ToggleAndExitClickListener(this));
            cancelText.setOnClickListener(new DismissDialogListenerB(this));
            dialogBuilder.setView(layout);
            alertDialog = dialogBuilder.create();
            // As with the other dialogs, the shown dialog is stored in alertDialog and replaces
            // the previous one.
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This event is being called when some system error occurs.
     * Handle these system errors according to the cases.
     */
    @Override
    public void onError(final int errCode) {
        // These log lines capture the state flags onError branches on. The getTag call needs
        // currentFragment to be non-null, which holds once onCreate has shown the device list.
        AppLog.log(TAG + "handleEvent:recieved error code " + Integer.toString(errCode));
        AppLog.log(TAG + "is no internet dialog show = " + AppGlobals.connectionLost);
        AppLog.log(TAG + "is dialog need to show = " + AppGlobals.wifiEnabled);
        AppLog.log(TAG + "isloggingin=" + AppGlobals.ready);
        AppLog.log(TAG + "current fragment is " + currentFragment.getTag());
        AppLog.log(TAG + "is error handling " + AppGlobals.isErrorHandling);
        // dataLoaded is set to true for every error code, before any branching.
        AppGlobals.dataLoaded = true;

        // There are two branches, split on AppGlobals.ready: one for before login completes and one
        // for after. The same codes lead to different screens in each.
        if (AppGlobals.ready == false) {
            // Code -120 before login: the drawer highlight is reset, all six rows are disabled,
            // and then the thread waits 2 s before choosing a screen.
            if (errCode == -120) {
                resetViewState();
                myHomeLayout.setClickable(false);
                guestWifiLayout.setClickable(false);
                diagnosticLayout.setClickable(false);
                addDeviceLayout.setClickable(false);
                addExtenderLayout.setClickable(false);
                logLayout.setClickable(false);

                try {
                    // Thread.sleep blocks whichever thread delivered this callback for 2 s. An
                    // interrupt only prints the exception and does not stop the rest of the
                    // handling.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // With more than one cached gateway, the device list is shown. With one or none,
                // and when not already on the login screen, showProgress decides: true gives the
                // device list, false gives login. For example, one gateway, showProgress false and
                // the device list current leads to login.
                if (gatewayList.size() > 1) {
                    showFragment(FragmentId.DEVICELISTFRAGMENT);
                } else if (!(currentFragment instanceof LoginFragment)) {
                    if (AppGlobals.showProgress == true) {
                        showFragment(FragmentId.DEVICELISTFRAGMENT);
                    } else {
                        showFragment(FragmentId.LOGINFRAGMENT);
                    }
                }

                // wifiEnabled is cleared after a -120 before login. The post-login branch for -120
                // reads it.
                AppGlobals.wifiEnabled = false;
            } else if (errCode == -4 || errCode == -5) {
                // Codes -4 and -5 before login act only once: isErrorHandling blocks repeats until
                // onPageSelected clears it. The login screen is never replaced.
                if (!AppGlobals.isErrorHandling && !(currentFragment instanceof LoginFragment)) {
                    showFragment(FragmentId.DEVICELISTFRAGMENT);
                    AppGlobals.isErrorHandling = true;
                }
            } else if (errCode == -2 && !AppGlobals.isErrorHandling) {
                Log.d(TAG, "Handle -2 error code on login status");

                // Code -2 restarts the activity. It finishes this instance and starts its own
                // intent again, with the no-animation flag and zero transitions on both sides.
                Intent refresh = getIntent();
                overridePendingTransition(0, 0);
                refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();

                overridePendingTransition(0, 0);
                startActivity(refresh);

                // AppGlobals is static, so this flag survives into the restarted instance, and a
                // further -2 there is ignored until onPageSelected clears it.
                AppGlobals.isErrorHandling = true;
            }
        } else {
            if (errCode == -120) {
                // Code -120 after login: the rows are disabled before the highlight is reset,
                // which is the reverse of the order used before login.
                myHomeLayout.setClickable(false);
                guestWifiLayout.setClickable(false);
                diagnosticLayout.setClickable(false);
                addDeviceLayout.setClickable(false);
                addExtenderLayout.setClickable(false);
                logLayout.setClickable(false);

                resetViewState();

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // After the 2 s wait, the screen only changes when both wifiEnabled and
                // connectionLost are false. For example, with wifiEnabled true the current screen
                // stays.
                if (!(AppGlobals.wifiEnabled) && !AppGlobals.connectionLost) {
                    if (gatewayList.size() > 1) {
                        showFragment(FragmentId.DEVICELISTFRAGMENT);
                    } else {
                        showFragment(FragmentId.LOGINFRAGMENT);
                    }

                    AppGlobals.wifiEnabled = false;
                }
            } else if (errCode == -4 || errCode == -5) {
                // After login, -4 and -5 are ignored while an error is already being handled,
                // while reconnecting is true (between onPause and the next onStart or onResume),
                // or when no fragment is set.
                if (!AppGlobals.isErrorHandling && AppGlobals.reconnecting == false && currentFragment != null) {
                    // During add-extender steps the same 0 to 4 step codes as in onRefresh are
                    // sent to MainHandler after 100 ms, and isErrorHandling is set first.
                    if ((currentFragment instanceof AddExtenderFragment || currentFragment instanceof AddExtenderWaitFragment || currentFragment instanceof AddExtenderConnectFragment || (currentFragment instanceof AddExtenderFailFragment))) {
                        AppGlobals.isErrorHandling = true;
                        Message message = new Message();
                        if (currentFragment instanceof AddExtenderFragment && addExtenderFragment != null) {
                            message.what = 1;
                        } else if (currentFragment instanceof AddExtenderWaitFragment && addExtenderWaitFragment != null) {
                            message.what = 2;
                        } else if (currentFragment instanceof AddExtenderConnectFragment && addExtenderConnectFragment != null) {
                            message.what = 3;
                        } else if (currentFragment instanceof AddExtenderFailFragment && addExtenderFailFragment != null) {
                            message.what = 4;
                        } else {
                            message.what = 0;
                        }
                        messageHandler.sendMessageDelayed(message, 100);

                    } else if (!((currentFragment instanceof GatewaySettingFragment) || (currentFragment instanceof GuestWifiInfoFragment) || (currentFragment instanceof GuestWifiEditingFragment)) || !AppGlobals.wifiEnabled) {
                        AppGlobals.isErrorHandling = true;
                        showFragment(FragmentId.DEVICELISTFRAGMENT);
                    } else if ((currentFragment instanceof GatewaySettingFragment) || (currentFragment instanceof GuestWifiInfoFragment) || (currentFragment instanceof GuestWifiEditingFragment)) {
                        // In the remaining case, one of those three screens with wifiEnabled true,
                        // the error is only marked as handled and the screen stays.
                        AppGlobals.isErrorHandling = true;
                    }
                }
            } else if (errCode == -2 && !AppGlobals.isErrorHandling) {
                Log.d(TAG, "Handle -2 error code on login status");

                // Code -2 after login restarts the activity in the same way as before login.
                Intent refresh = getIntent();
                overridePendingTransition(0, 0);
                refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();

                overridePendingTransition(0, 0);
                startActivity(refresh);

                // As in the pre-login branch, the static flag keeps further -2 codes from
                // restarting again until onPageSelected clears it.
                AppGlobals.isErrorHandling = true;
            }
        }
    }

    /**
     * This event is being called when there is change in the network.
     * Clears the band steering flag.
     */
    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
        // Any network change clears band steering, which onRefresh sets again.
        AppGlobals.isBandSteering = false;
    }

    /**
     * Shows the schedule creating fragment for the given device.
     */
    @Override
    public void onDeviceProfileChanged(int deviceType, EndDeviceProfile profile, int position, ArrayList deviceList) {
        // A new fragment is built for every call. currentFragment is assigned before
        // onTitleChanged so that the schedule title branch matches.
        scheduleCreatingFragment = new ScheduleCreatingFragment();
        currentFragment = scheduleCreatingFragment;
        onTitleChanged("", 0);
        Bundle args = new Bundle();
        // The profile, position, device type and list are passed under AppSettings keys for the
        // fragment to read from its arguments.
        args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
        args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
        args.putInt(AppSettings.KEY_DEVICE_TYPE, deviceType);
        args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
        scheduleCreatingFragment.setArguments(args);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_place, scheduleCreatingFragment, "ScheduleCreatingFragment");
        // A plain commit is used here, with no stateSaved check, unlike the guarded screens in
        // showFragment.
        fragmentTransaction.commit();
    }

    /**
     * Shows the schedule editing fragment for the given device and schedule.
     */
    @Override
    public void onParentalProfileChanged(int deviceType, EndDeviceProfile profile, int position, ArrayList deviceList, ParentalControlProfile scheduleProfile) {
        // Follows the same steps as onDeviceProfileChanged, with the schedule profile added to the
        // arguments.
        scheduleEditingFragment = new ScheduleEditingFragment();
        currentFragment = scheduleEditingFragment;
        onTitleChanged("", 0);
        Bundle args = new Bundle();
        args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
        args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
        args.putInt(AppSettings.KEY_DEVICE_TYPE, deviceType);
        args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
        args.putSerializable(AppSettings.KEY_SCHEDULE_PROFILE, scheduleProfile);
        scheduleEditingFragment.setArguments(args);
        fragmentTransaction = fragmentManager.beginTransaction();
        // The tag is the fragment's class name, which is also what onError logs through getTag.
        fragmentTransaction.replace(R.id.fragment_place, scheduleEditingFragment, "ScheduleEditingFragment");
        fragmentTransaction.commit();
    }

    /**
     * @param layoutParams Layout params instance of the toolbar
     * @param gravity      Integer to add the gravity for the title image
     * @param msg          Text string to show on toolbar
     */
    public void setToolbarTitle(Toolbar.LayoutParams layoutParams, int gravity, String msg) {
        // Final copies are captured by the runnable. runOnUiThread runs it at once on the UI
        // thread, or posts it from any other thread, so titles can be set from callbacks.
        final Toolbar.LayoutParams tempParams = layoutParams;
        final String tempString = msg;
        final int tempGravity = gravity;
        runOnUiThread(new TitleViewUpdater(this, tempGravity, tempParams, tempString));
    }

    /**
     * @param style Used to set the style of the fragment i.e. title etc.
     */
    public void setTitleStyle(int style) {
        // The style value is passed to ActionBarBackgroundTask in the same way, through
        // runOnUiThread.
        final int tempStyle = style;
        runOnUiThread(new ActionBarBackgroundTask(this, tempStyle));
    }

    /**
     * This method is used to identify the selected fragment.
     *
     * @param fragmentId Id of the fragment which is to be shown.
     */
    @Override
    public void showFragment(final FragmentId fragmentId) {
        // Each screen change first posts ExitFullscreenRunnable. Every case then builds a new
        // fragment, sets currentFragment, updates the title and replaces the content of
        // R.id.fragment_place under a tag.
        runOnUiThread(new ExitFullscreenRunnable(this));
        Log.d(TAG, "fragmentTransaction:" + fragmentId);
        switch (fragmentId) {
            case GATEWAYSETTINGFRAGMENT:
                gatewaySettingFragment = new GatewaySettingFragment();
                currentFragment = gatewaySettingFragment;
                onTitleChanged("", 0);
                Bundle args1 = new Bundle();
                // The gateway setting and gateway info screens receive AppGlobals.deviceName as an
                // argument, read at the moment of the switch.
                args1.putString(AppSettings.KEY_DEVICE_NAME, AppGlobals.deviceName);
                gatewaySettingFragment.setArguments(args1);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, gatewaySettingFragment, "GatewaySettingFragment");
                fragmentTransaction.commit();
                break;

            case GUESTWIFIINFOFRAGMENT:
                // The guest Wi-Fi, diagnostic, Wi-Fi strength and home network screens each start
                // a new UnauthorizedDeviceTask with an empty argument array before showing their
                // fragment.
                new UnauthorizedDeviceTask(this).execute(new String[0]);
                guestWifiInfoFragment = new GuestWifiInfoFragment();
                currentFragment = guestWifiInfoFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, guestWifiInfoFragment, "GuestWifiInfoFragment");
                fragmentTransaction.commit();
                break;

            case DIAGNOSTICFRAGMENT:
                new UnauthorizedDeviceTask(this).execute(new String[0]);
                diagnosticFragment = new DiagnosticFragment();
                currentFragment = diagnosticFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, diagnosticFragment, "DiagnosticFragment");
                fragmentTransaction.commit();
                break;

            case LOGFRAGMENT:
                logFragment = new LogFragment();
                currentFragment = logFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, logFragment, "LogFragment");
                fragmentTransaction.commit();
                break;

            case GATEWAYINFOFRAGMENT:
                gatewayInfoFragment = new GatewayInfoFragment();
                currentFragment = gatewayInfoFragment;
                onTitleChanged("", 0);
                Bundle args2 = new Bundle();
                args2.putString(AppSettings.KEY_DEVICE_NAME, AppGlobals.deviceName);
                gatewayInfoFragment.setArguments(args2);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, gatewayInfoFragment, "GatewayInfoFragment");
                fragmentTransaction.commit();
                break;

            case GUESTWIFIEDITINGFRAGMENT:
                guestWifiEditFragment = new GuestWifiEditingFragment();
                currentFragment = guestWifiEditFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, guestWifiEditFragment, "GuestWifiEditingFragment");
                fragmentTransaction.commit();
                break;

            case SETTINGFRAGMENT:
                settingsFragment = new SettingsFragment();
                currentFragment = settingsFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, settingsFragment, "SettingsFragment");
                fragmentTransaction.commit();
                break;

            case PRODUCTTOURFRAGMENT:
                productTourFragment = new ProductTourFragment();
                currentFragment = productTourFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, productTourFragment, "ProductTourFragment");
                fragmentTransaction.commit();
                break;

            case GUESTWIFIQRCODEFRAGMENT:
                guestWifiQrFragment = new GuestWifiQrCodeFragment();
                currentFragment = guestWifiQrFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                // The tags of the two QR screens spell "QRCode" in capitals, unlike their class
                // names.
                fragmentTransaction.replace(R.id.fragment_place, guestWifiQrFragment, "GuestWifiQRCodeFragment");
                fragmentTransaction.commit();
                break;

            case GATEWAYWIFIQRCODEFRAGMENT:
                gatewayQrFragment = new GatewayWifiQrCodeFragment();
                currentFragment = gatewayQrFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, gatewayQrFragment, "GatewayWifiQRCodeFragment");
                fragmentTransaction.commit();
                break;

            case WIFISTRENGTHFRAGMENT:
                new UnauthorizedDeviceTask(PhoneMainActivity.this).execute(new String[0]);
                wifiStrengthFragment = new WiFiStrengthFragment();
                currentFragment = wifiStrengthFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, wifiStrengthFragment, "WiFiStrengthFragment");
                fragmentTransaction.commit();
                break;

            case LOGINFRAGMENT:
                // The login screen, like the admin, device list and add-extender screens, posts
                // its own runnable to the UI thread before switching.
                runOnUiThread(new DrawerLockTask(this));
                loginFragment = new LoginFragment();
                currentFragment = loginFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, currentFragment, "LoginFragment");
                // Commits only while state is not saved and the activity is not finishing. If
                // either check fails, the transaction is never committed, although currentFragment
                // and the title already point to the new fragment.
                if (stateSaved == false && isFinishing() == false) {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

            case ADMINPASSWORDFRAGMENT:
                // The admin password screen clears the drawer highlight before it is shown.
                resetViewState();
                runOnUiThread(new DrawerLockTaskB(this));
                adminPasswordFragment = new AdminPasswordFragment();
                currentFragment = adminPasswordFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, currentFragment, "AdminPasswordFragment");
                if (stateSaved == false && isFinishing() == false) {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

            case DEVICELISTFRAGMENT:
                runOnUiThread(new DrawerLockTaskC(this));
                // The device list hides any walkthrough overlay and clears the drawer highlight,
                // so it always starts without a walkthrough or a selected row.
                walkthroughFrame.setVisibility(View.GONE);
                resetViewState();
                deviceListFragment = new DeviceListFragment();
                currentFragment = deviceListFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, deviceListFragment, "DeviceListFragment");
                if (stateSaved == false && isFinishing() == false) {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

            case MYHOMENETWORKFRAGMENT:
                Log.d(TAG, "model name = " + AppGlobals.deviceName);
                Log.d(TAG, "model type = " + AppGlobals.modelType);

                // The guest Wi-Fi row is shown or hidden from the gateway's feature info: a value
                // of 0 hides it.
                if (AppGlobals.featureInfo.getGuestWiFi() == 0) {
                    guestWifiLayout.setVisibility(View.GONE);
                } else {
                    guestWifiLayout.setVisibility(View.VISIBLE);
                }

                new UnauthorizedDeviceTask(this).execute(new String[0]);

                // The walkthrough flag is loaded from storage before it is read on the preferences
                // instance.
                AppSettings.getInstance(this).loadMyNetworkWalkthrough();

                // When the flag is set, the current fragment is removed and the walkthrough pager
                // is shown in its place. No home fragment is created on this path, and the rows
                // stay unclickable.
                if (preferences.isMyNetworkWalkthroughShown()) {
                    fragmentManager.beginTransaction().remove(currentFragment).commit();
                    walkthroughFrame.setVisibility(View.VISIBLE);
                    walkthroughAdapter = new MyNetworkWalkthroughAdapter(this, walkthroughPager);
                    // Pager touches go to ConsumeTouchListener, and the indicator is bound to the
                    // pager, then refreshed.
                    walkthroughPager.setOnTouchListener(new ConsumeTouchListener(this));
                    walkthroughPager.setAdapter(walkthroughAdapter);
                    walkthroughIndicator.setVisibility(View.VISIBLE);
                    walkthroughIndicator.setViewPager(walkthroughPager);
                    walkthroughIndicator.notifyDataSetChanged();
                } else {
                    // Otherwise the home screen opens: the highlight is reset, the drawer is
                    // unlocked through UnlockDrawerRunnable, and the home row is highlighted.
                    resetViewState();
                    runOnUiThread(new UnlockDrawerRunnable(this));
                    myHomeLayout.setBackgroundResource(R.drawable.drawer_selected_bg);
                    myHomeText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                    myHomeIcon.setBackgroundResource(R.drawable.drawer_icon_01_selected);

                    // This is the only place in the class that makes the drawer rows clickable.
                    myHomeLayout.setClickable(true);
                    guestWifiLayout.setClickable(true);
                    diagnosticLayout.setClickable(true);
                    addDeviceLayout.setClickable(true);
                    addExtenderLayout.setClickable(true);
                    logLayout.setClickable(true);

                    myHomeFragment = new MyHomeNetworkFragment();

                    // The drawer shows deviceModel, or deviceName when deviceModel is empty.
                    if (AppGlobals.deviceModel.equals("")) {
                        navigationDrawerModel.setText(AppGlobals.deviceName);
                    } else {
                        navigationDrawerModel.setText(AppGlobals.deviceModel);
                    }

                    Bundle args = new Bundle();
                    args.putString(AppSettings.KEY_DEVICE_NAME, AppGlobals.deviceName);
                    myHomeFragment.setArguments(args);

                    currentFragment = myHomeFragment;
                    onTitleChanged("", 0);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_place, currentFragment, "MyHomeNetworkFragment");
                    if (stateSaved == false && isFinishing() == false) {
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
                break;

            case ADDDEVICEFRAGMENT:
                addDeviceFragment = new AddDeviceFragment();
                Bundle args = new Bundle();
                // The fragment receives AppGlobals.selectedChannel. selectFrag sets it to 0 before
                // reaching here, so the drawer path passes 0, while onDeviceListChanged opens this
                // screen only when it is 2.
                args.putInt(AppSettings.KEY_ADD_DEVICE_STACK, AppGlobals.selectedChannel);
                addDeviceFragment.setArguments(args);
                currentFragment = addDeviceFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addDeviceFragment, "AddDeviceFragment");
                fragmentTransaction.commit();
                break;

            case ADDEXTENDERFRAGMENT:
                // Each add-extender step posts its own DrawerLock runnable. The extender, fail and
                // success steps use the guarded commitAllowingStateLoss; tip, wait and connect use
                // a plain commit.
                runOnUiThread(new DrawerLockTaskD(this));
                addExtenderFragment = new AddExtenderFragment();
                currentFragment = addExtenderFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addExtenderFragment, "AddExtenderFragment");
                if (stateSaved == false && isFinishing() == false) {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case ADDEXTENDERTIPFRAGMENT:
                runOnUiThread(new DrawerLockTaskE(this));
                addExtenderTipFragment = new AddExtenderTipFragment();
                currentFragment = addExtenderTipFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addExtenderTipFragment, "AddExtenderTipFragment");
                fragmentTransaction.commit();
                break;
            case ADDEXTENDERWAITFRAGMENT:
                runOnUiThread(new DrawerLockTaskF(this));
                addExtenderWaitFragment = new AddExtenderWaitFragment();
                currentFragment = addExtenderWaitFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addExtenderWaitFragment, "AddExtenderWaitFragment");
                fragmentTransaction.commit();
                break;
            case ADDEXTENDERCONNECTFRAGMENT:
                runOnUiThread(new DrawerLockTaskG(this));
                addExtenderConnectFragment = new AddExtenderConnectFragment();
                currentFragment = addExtenderConnectFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addExtenderConnectFragment, "AddExtenderConnectFragment");
                fragmentTransaction.commit();
                break;
            case ADDEXTENDERFAILFRAGMENT:
                runOnUiThread(new DrawerLockTaskH(this));
                addExtenderFailFragment = new AddExtenderFailFragment();
                currentFragment = addExtenderFailFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addExtenderFailFragment, "AddExtenderFailFragment");
                if (stateSaved == false && isFinishing() == false) {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

            case AddEXTENDERSUCCESSFRAGMENT:
                runOnUiThread(new DrawerLockTaskI(this));
                addExtenderSuccessFragment = new AddExtenderSuccessFragment();
                currentFragment = addExtenderSuccessFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addExtenderSuccessFragment, "AddExtenderSuccessFragment");
                if (stateSaved == false && isFinishing() == false) {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * Shows the matching detail fragment, walkthrough or dialog for the selected device.
     *
     * @see #onDeviceProfileChanged(int, EndDeviceProfile, int, ArrayList)
     * @see #onParentalProfileChanged(int, EndDeviceProfile, int, ArrayList, ParentalControlProfile)
     */
    @Override
    public void onDeviceListChanged(final EndDeviceProfile profile, final int position, final ArrayList deviceList) {
        // The add-extender screen opens when the feature value is 2401, the capability is
        // "L2Device" in any letter case, the host type is 3 or 6, and either the new-device flag
        // is 1 or both flags are 0 with host type 3. For example, host 3 with both flags 0
        // matches, while host 6 with both flags 0 does not.
        if ((AppGlobals.featureInfo.getAddExtender() == 2401) && (profile.getCapabilityType().equalsIgnoreCase("L2Device")) && ((profile.getHostType() == 3) || (profile.getHostType() == 6)) && ((profile.getNewDeviceFlag() == 1) || ((profile.getNewDeviceFlag() == 0) && (profile.getResetDeviceFlag() == 0) && (profile.getHostType() == 3)))) {
            runOnUiThread(new DrawerLockTaskJ(this));
            addExtenderFragment = new AddExtenderFragment();
            currentFragment = addExtenderFragment;
            onTitleChanged("", 0);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_place, addExtenderFragment, "AddExtenderFragment");
            if (stateSaved == false && isFinishing() == false) {
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else if ((AppGlobals.featureInfo.getAddExtender() == 2401) && (profile.getCapabilityType().equalsIgnoreCase("L2Device")) && (profile.getNewDeviceFlag() == 0) && (profile.getResetDeviceFlag() == 0) && (profile.getHostType() == 6)) {
            // That second case (feature 2401, L2Device, host type 6, new-device and reset flags
            // both 0) shows the wait dialog instead of a screen.
            showWaitDialog();
        } else if (profile.GetCapabilityType().equals("Client")) {

            // From here on the capability is compared case-sensitively through GetCapabilityType.
            // Client devices check the internet-block walkthrough only when has24GHz is set.
            if (AppGlobals.has24GHz) {

                AppSettings.getInstance(this).loadInternetBlockWalkthrough();

                // With the walkthrough flag set, the current fragment is removed, the toolbar
                // title is blanked with left gravity, the navigation icon is removed, and the
                // client walkthrough opens on page 0.
                if (AppSettings.getInstance(this).isInternetBlockWalkthroughShown()) {
                    runOnUiThread(new DrawerLockTaskK(this));
                    setToolbarTitle(toolbarLayoutParams, Gravity.LEFT, "");
                    toolbar.setNavigationIcon(null);
                    fragmentManager.beginTransaction().remove(currentFragment).commit();
                    walkthroughFrame.setVisibility(View.VISIBLE);
                    clientPagerAdapter = new InternetBlockWalkthroughAdapter(this, walkthroughPager, profile, position, deviceList);
                    walkthroughPager.setOnTouchListener(new ContentTouchBlocker(this));
                    walkthroughPager.setAdapter(clientPagerAdapter);
                    walkthroughPager.setCurrentItem(0);
                    walkthroughIndicator.setVisibility(View.VISIBLE);
                    walkthroughIndicator.setViewPager(walkthroughPager);
                    walkthroughIndicator.setCurrentItem(0);
                    walkthroughIndicator.notifyDataSetChanged();

                } else {
                    // Otherwise has24GHz is cleared, so later taps skip the walkthrough check, and
                    // the client detail screen opens.
                    AppGlobals.has24GHz = false;
                    walkthroughFrame.setVisibility(View.GONE);
                    Log.d(TAG, "model type = " + AppGlobals.modelType);
                    clientInfoFragment = new ClientDeviceInfo();
                    currentFragment = clientInfoFragment;
                    onTitleChanged("", 0);

                    Bundle args = new Bundle();
                    args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
                    args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
                    args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
                    clientInfoFragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_place, clientInfoFragment, "ClientDeviceInfoFragment");
                    fragmentTransaction.commit();
                }
            } else {
                // Without has24GHz, the client detail screen opens straight away with the same
                // arguments.
                walkthroughFrame.setVisibility(View.GONE);
                Log.d(TAG, "model type = " + AppGlobals.modelType);
                clientInfoFragment = new ClientDeviceInfo();
                currentFragment = clientInfoFragment;
                onTitleChanged("", 0);

                Bundle args = new Bundle();
                args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
                args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
                args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
                clientInfoFragment.setArguments(args);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, clientInfoFragment, "ClientDeviceInfoFragment");
                fragmentTransaction.commit();
            }

        } else if (profile.GetCapabilityType().equals("L2Device") && (!profile.getDeviceMode().equals("Client"))) {
            // An L2 device that is not in Client mode opens the add-device screen when
            // selectedChannel is 2, and the fragment receives 2 under the stack key.
            if (AppGlobals.selectedChannel == 2) {

                addDeviceFragment = new AddDeviceFragment();
                Bundle args = new Bundle();
                args.putInt(AppSettings.KEY_ADD_DEVICE_STACK, AppGlobals.selectedChannel);
                args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
                args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
                args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
                addDeviceFragment.setArguments(args);
                currentFragment = addDeviceFragment;
                onTitleChanged("", 0);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, addDeviceFragment, "AddDeviceFragment");
                fragmentTransaction.commit();

            } else if (AppGlobals.has5GHz) {

                // With has5GHz, the auto-configuration walkthrough flag decides. On that
                // walkthrough the indicator is hidden, unlike on the other walkthroughs.
                AppSettings.getInstance(this).loadAutoConfigWalkthrough();
                if (AppSettings.getInstance(this).isAutoConfigWalkthroughShown()) {
                    setToolbarTitle(toolbarLayoutParams, Gravity.LEFT, "");
                    toolbar.setNavigationIcon(null);
                    fragmentManager.beginTransaction().remove(currentFragment).commit();
                    walkthroughFrame.setVisibility(View.VISIBLE);
                    l2DevicePagerAdapter = new L2DevicePagerAdapter(this, walkthroughPager, profile, position, deviceList);
                    walkthroughPager.setOnTouchListener(new MenuTouchBlocker(this));
                    walkthroughPager.setAdapter(l2DevicePagerAdapter);
                    walkthroughIndicator.setVisibility(View.GONE);
                } else {
                    // selectedSignal records which path opened the L2 detail screen: 1 here, where
                    // has5GHz is also cleared, and 0 when has5GHz was never set.
                    AppGlobals.selectedSignal = 1;
                    AppGlobals.has5GHz = false;
                    walkthroughFrame.setVisibility(View.GONE);
                    l2InfoFragment = new L2DeviceInfoFragment();
                    currentFragment = l2InfoFragment;
                    onTitleChanged("", 0);

                    Bundle args = new Bundle();
                    args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
                    args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
                    args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
                    l2InfoFragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_place, l2InfoFragment, "L2DeviceInfoFragment");
                    fragmentTransaction.commit();
                }

            } else {
                // No 5 GHz flag: selectedSignal is set to 0 and the L2 detail screen opens
                // directly.
                AppGlobals.selectedSignal = 0;
                walkthroughFrame.setVisibility(View.GONE);
                l2InfoFragment = new L2DeviceInfoFragment();
                currentFragment = l2InfoFragment;
                onTitleChanged("", 0);

                Bundle args = new Bundle();
                args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
                args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
                args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
                l2InfoFragment.setArguments(args);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, l2InfoFragment, "L2DeviceInfoFragment");
                fragmentTransaction.commit();
            }
        } else if (profile.GetCapabilityType().equals("L2Device") && profile.getDeviceMode().equals("Client")) {
            // An L2 device in Client mode uses the client walkthrough check without testing
            // has24GHz, and its else branch still clears has24GHz.
            Log.d(TAG, "L2 Device with Client Mode");
            AppSettings.getInstance(this).loadInternetBlockWalkthrough();
            if (AppSettings.getInstance(this).isInternetBlockWalkthroughShown()) {
                // This path posts LockDrawerRunnable and uses ToolbarTouchBlocker for pager
                // touches, where the plain client path uses DrawerLockTaskK and
                // ContentTouchBlocker.
                runOnUiThread(new LockDrawerRunnable(this));
                setToolbarTitle(toolbarLayoutParams, Gravity.LEFT, "");
                toolbar.setNavigationIcon(null);
                fragmentManager.beginTransaction().remove(currentFragment).commit();
                walkthroughFrame.setVisibility(View.VISIBLE);
                clientPagerAdapter = new InternetBlockWalkthroughAdapter(this, walkthroughPager, profile, position, deviceList);
                walkthroughPager.setOnTouchListener(new ToolbarTouchBlocker(this));
                walkthroughPager.setAdapter(clientPagerAdapter);
                walkthroughPager.setCurrentItem(0);
                walkthroughIndicator.setVisibility(View.VISIBLE);
                walkthroughIndicator.setViewPager(walkthroughPager);
                walkthroughIndicator.setCurrentItem(0);
                walkthroughIndicator.notifyDataSetChanged();

            } else {
                AppGlobals.has24GHz = false;
                walkthroughFrame.setVisibility(View.GONE);
                Log.d(TAG, "model type = " + AppGlobals.modelType);
                clientInfoFragment = new ClientDeviceInfo();
                currentFragment = clientInfoFragment;
                onTitleChanged("", 0);

                Bundle args = new Bundle();
                args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
                args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
                args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
                clientInfoFragment.setArguments(args);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, clientInfoFragment, "ClientDeviceInfoFragment");
                fragmentTransaction.commit();
            }
        } else if (profile.GetCapabilityType().equals("Pure_L2")) {
            // Pure_L2 devices always open their own detail screen. Any other capability value
            // leaves the screen unchanged.
            pureL2InfoFragment = new PureL2DeviceInfoFragment();
            currentFragment = pureL2InfoFragment;
            onTitleChanged("", 0);

            Bundle args = new Bundle();
            args.putSerializable(AppSettings.KEY_DEVICE_PROFILE, profile);
            args.putInt(AppSettings.KEY_DEVICE_POSITION, position);
            args.putSerializable(AppSettings.KEY_DEVICE_LIST, deviceList);
            pureL2InfoFragment.setArguments(args);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_place, pureL2InfoFragment, "PureL2DeviceInfoFragment");
            fragmentTransaction.commit();
        }
    }

    private boolean hasLocationPermission() {
        // Checks the fine-location permission through ContextCompat with the application context.
        // selectFrag requires it before opening the diagnostic screen.
        int hasPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This function is being called when a gateway is selected from the list.
     * Loads the stored password of that gateway and logs in.
     */
    @Override
    public void onPageSelected(final int position) {
        // position indexes AppGlobals.cachedItems. With no cached list, the device list is shown
        // again and nothing else happens.
        Log.d(TAG, "onDeviceSelected:" + position);

        if (AppGlobals.cachedItems == null) {
            showFragment(FragmentId.DEVICELISTFRAGMENT);
        } else {
            // Only a non-blank version made of digits and dots is parsed. For example, "3.1" gives
            // 3.1, which switches admin mode on; "2.9" leaves it as it was, and "v3" is skipped
            // entirely.
            Pattern p = Pattern.compile("[0-9\\.]*");
            if (AppGlobals.agentVersion != null && !AppGlobals.agentVersion.equals("") && !AppGlobals.agentVersion.equals(" ") && p.matcher(AppGlobals.agentVersion).matches()) {
                final float agentVer = Float.parseFloat(AppGlobals.agentVersion);
                Log.d(TAG, "Agent Version:" + agentVer);
                if (agentVer >= 3.0) {
                    AppGlobals.isAdminMode = true;
                }
            }

            if (AppGlobals.isAdminMode) {
            }

            // onError reads the size of this list to choose between the device list and login.
            gatewayList = AppGlobals.cachedItems;
            // For a non-empty list, the password is looked up by the serial of the selected
            // gateway. Otherwise a fixed literal is stored.
            if (AppGlobals.cachedItems.size() > 0) {
                Log.d(TAG, "get gateway password from db with model = " + AppGlobals.deviceName);
                gatewayPassword = gatewayDb.lookupPassword(((GatewayProfile) AppGlobals.cachedItems.get(position)).getSerial());
            } else {
                gatewayPassword = "1234";
            }

            selectedDevicePosition = position;
            Log.d(TAG, "password loaded");

            // Clearing this flag lets onError handle the next -2, -4 or -5 code for the newly
            // selected gateway.
            AppGlobals.isErrorHandling = false;

            if (currentFragment instanceof DeviceListFragment) {
                // The progress bar is taken from the device list's view, so that view must already
                // exist when a gateway is selected.
                noDeviceProgressBar = (ProgressBar) currentFragment.getView().findViewById(R.id.no_device_loading_progressbar);
            }


            // When isLoggedIn is already true, the drawer is reset, the rows are disabled and the
            // login screen is shown. Otherwise PassPasswordTask is started with this activity.
            if (AppGlobals.isLoggedIn) {
                resetViewState();

                myHomeLayout.setClickable(false);
                guestWifiLayout.setClickable(false);
                diagnosticLayout.setClickable(false);
                addDeviceLayout.setClickable(false);
                addExtenderLayout.setClickable(false);
                logLayout.setClickable(false);

                showFragment(FragmentId.LOGINFRAGMENT);
            } else {
                new PassPasswordTask(this).execute(this);
            }
        }
    }

    private void resetViewState() {
        // selectFrag and onPageSelected run on the UI thread, where runOnUiThread runs at once, so
        // the old highlight is cleared before the new row is highlighted.
        runOnUiThread(new TabHighlightResetRunnable(this));
    }

    public void selectFrag(View v) {
        // The join point records this activity and the clicked view, and the aspect logs it as a
        // method call.
        JoinPoint joinPoint = Factory.makeJP(selectFragJoinPoint, PhoneMainActivity.this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        Log.d(TAG, "select Frag method called !!!!!!!!");
        // Every drawer tap sets selectedChannel to 0, and the add-device screen passes that value
        // on.
        AppGlobals.selectedChannel = 0;

        // Drawer taps are ignored while a scan is running. onRefresh2 clears the scanning flag.
        if (!AppGlobals.scanning) {
            // The clicked view is compared by identity with each row found by id. A view that
            // matches none of the rows changes nothing but still closes the drawer.
            if (v == findViewById(R.id.my_home_network)) {

                resetViewState();

                AppGlobals.applyImmersiveMode();

                v.setBackgroundResource(R.drawable.drawer_selected_bg);

                myHomeText.setText(getResources().getString(R.string.toolbar_title_my_home_network));
                // For the home row, showFragment highlights the row itself on the non-walkthrough
                // path; the lines after it set the same highlight again.
                showFragment(FragmentId.MYHOMENETWORKFRAGMENT);

                myHomeText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                myHomeLayout.setBackgroundResource(R.drawable.drawer_selected_bg);
                myHomeIcon.setBackgroundResource(R.drawable.drawer_icon_01_selected);
            } else if (v == findViewById(R.id.guest_wifi)) {

                resetViewState();

                AppGlobals.applyImmersiveMode();

                v.setBackgroundResource(R.drawable.drawer_selected_bg);
                showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
                guestWifiText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                guestWifiLayout.setBackgroundResource(R.drawable.drawer_selected_bg);
                guestWifiIcon.setBackgroundResource(R.drawable.drawer_icon_02_selected);
            } else if (v == findViewById(R.id.diagnostic)) {

                // Without fine-location permission, the location dialog is shown instead, and the
                // highlight and screen stay as they were.
                if (hasLocationPermission()) {
                    resetViewState();

                    AppGlobals.applyImmersiveMode();

                    v.setBackgroundResource(R.drawable.drawer_selected_bg);
                    showFragment(FragmentId.DIAGNOSTICFRAGMENT);
                    diagnosticText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                    diagnosticLayout.setBackgroundResource(R.drawable.drawer_selected_bg);
                    diagnosticIcon.setBackgroundResource(R.drawable.drawer_icon_04_selected);
                } else {
                    showLocationDialog();
                }
            } else if (v == findViewById(R.id.add_device)) {

                resetViewState();

                AppGlobals.applyImmersiveMode();

                v.setBackgroundResource(R.drawable.drawer_selected_bg);
                showFragment(FragmentId.ADDDEVICEFRAGMENT);
                addDeviceText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                addDeviceLayout.setBackgroundResource(R.drawable.drawer_selected_bg);

                addDeviceIcon.setBackgroundResource(R.drawable.drawer_icon_09_selected);
            } else if (v == findViewById(R.id.add_extender)) {

                resetViewState();

                AppGlobals.applyImmersiveMode();

                v.setBackgroundResource(R.drawable.drawer_selected_bg);
                addExtenderText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                addExtenderLayout.setBackgroundResource(R.drawable.drawer_selected_bg);

                addExtenderIcon.setBackgroundResource(R.drawable.drawer_icon_09_selected);

                // The add-extender row closes the drawer itself right after switching, which is
                // why the final check skips it.
                showFragment(FragmentId.ADDEXTENDERFRAGMENT);
                drawerLayout.closeDrawers();
            } else if (v == findViewById(R.id.log)) {

                resetViewState();

                AppGlobals.applyImmersiveMode();

                v.setBackgroundResource(R.drawable.drawer_selected_bg);
                logText.setTextColor(getResources().getColor(R.color.drawer_text_selected));
                logLayout.setBackgroundResource(R.drawable.drawer_selected_bg);
                logIcon.setBackgroundResource(R.drawable.device_basictab_unselected);
                showFragment(FragmentId.LOGFRAGMENT);
            }
            // Every other row closes the drawer after the screen switch.
            if (v != findViewById(R.id.add_extender)) {
                drawerLayout.closeDrawers();
            }
        }
    }

    /**
     * Returns the registry created in onCreate that holds this activity as a listener.
     */
    public SocketListenerRegistry getPresenter() {
        return sessionManager;
    }

    /**
     * This function is being called when back button is pressed
     */
    @Override
    public void onBackPressed() {
        // Back presses are ignored entirely while scanning is true.
        if (AppGlobals.scanning) {
        } else {
            final Fragment frag = currentFragment;

            AppGlobals.applyImmersiveMode();

            Log.d(TAG, "onBackPressed:" + frag);
            // Back on the device list, login or admin password screens finishes the activity.
            if (frag instanceof DeviceListFragment) {
                finish();
            } else if (frag instanceof LoginFragment) {
                finish();
            } else if (frag instanceof MyHomeNetworkFragment) {
                // On the home network screen, the stored exit setting loaded in onCreate decides:
                // drawerEnabled true shows the exit dialog, false finishes the activity.
                if (AppGlobals.drawerEnabled) {
                    showExitDialog();
                } else {
                    finish();
                }
            } else if (frag instanceof GuestWifiInfoFragment) {
                ((GuestWifiInfoFragment) frag).navigateToHome();
            } else if (frag instanceof AdminPasswordFragment) {
                finish();
            } else if (frag instanceof GatewayInfoFragment) {
                ((GatewayInfoFragment) frag).goToHomeNetwork();
            } else if (frag instanceof GatewaySettingFragment) {
                ((GatewaySettingFragment) frag).onBackPressed();
            } else if (frag instanceof ClientDeviceInfo) {
                ((ClientDeviceInfo) frag).onBackPressed();
            } else if (frag instanceof PureL2DeviceInfoFragment) {
                ((PureL2DeviceInfoFragment) frag).onBackPressed();
            } else if (frag instanceof L2DeviceInfoFragment) {
                ((L2DeviceInfoFragment) frag).onBackPressed();
            } else if (frag instanceof GuestWifiEditingFragment) {
                ((GuestWifiEditingFragment) frag).onBackPressed();
            } else if (frag instanceof ScheduleCreatingFragment) {
                ((ScheduleCreatingFragment) frag).onBackPressed();
            } else if (frag instanceof ScheduleEditingFragment) {
                ((ScheduleEditingFragment) frag).onBackPressed();
            } else if (frag instanceof SettingsFragment) {
                ((SettingsFragment) frag).navigateHome();
            } else if (frag instanceof ProductTourFragment) {
                ((ProductTourFragment) frag).onBackPressed();
            } else if (frag instanceof GatewayWifiQrCodeFragment) {
                ((GatewayWifiQrCodeFragment) frag).onBackPressed();
            } else if (frag instanceof GuestWifiQrCodeFragment) {
                ((GuestWifiQrCodeFragment) frag).onBackPressed();
            } else if (frag instanceof DiagnosticFragment) {
                ((DiagnosticFragment) frag).onBackPressed();
            } else if (frag instanceof WiFiStrengthFragment) {
                ((WiFiStrengthFragment) frag).navigateHome();
            } else if (frag instanceof AddDeviceFragment) {
                ((AddDeviceFragment) frag).onBackPressed();
            } else if (frag instanceof AddExtenderFragment) {
                ((AddExtenderFragment) frag).onBackPressed();
            } else if (frag instanceof AddExtenderTipFragment) {
                ((AddExtenderTipFragment) frag).onBackPressed();
            } else if (frag instanceof AddExtenderWaitFragment) {
                ((AddExtenderWaitFragment) frag).onBackPressed();
            } else if (frag instanceof AddExtenderConnectFragment) {
                ((AddExtenderConnectFragment) frag).onBackPressed();
            } else if (frag instanceof AddExtenderFailFragment) {
                ((AddExtenderFailFragment) frag).onBackPressed();
            } else if (frag instanceof AddExtenderSuccessFragment) {
                ((AddExtenderSuccessFragment) frag).onBackPressed();
            }
        }
    }

    /**
     * Shown by selectFrag when location permission is missing. Its OK text is handled by
     * LocationPermissionClickListener, and the dialog is stored in alertDialog.
     */
    private void showLocationDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            View layout = getLayoutInflater().inflate(R.layout.alertdialog_request_location_permission, null);
            TextView ok = (TextView) layout.findViewById(R.id.ok);
            ok.setOnClickListener(new LocationPermissionClickListener(this));
            dialogBuilder.setView(layout);
            alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown by onDeviceListChanged for a synced extender. Its description is set from a string
     * resource, OK is handled by DismissDialogListenerC, and the dialog replaces alertDialog.
     */
    private void showWaitDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            View layout = getLayoutInflater().inflate(R.layout.alertdialog_wait_time, null);
            TextView descriptionText = (TextView) layout.findViewById(R.id.description);
            descriptionText.setText(getResources().getString(R.string.add_extender_wait_sync));
            TextView ok = (TextView) layout.findViewById(R.id.ok);
            ok.setOnClickListener(new DismissDialogListenerC(this));
            dialogBuilder.setView(layout);
            alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // Runs once when the class loads, so the join point fields exist before any onPause,
        // onResume or selectFrag call uses them.
        initJoinPoints();
    }
}
