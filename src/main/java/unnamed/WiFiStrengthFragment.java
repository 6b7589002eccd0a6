/*
 * Shows Wi-Fi signal strength charts for the 24g or 5g band, chosen by AppGlobals.displayMode,
 * inside a horizontal scroll view with a band dialog and two diagnostic tabs. While resumed, it
 * registers a scan-results receiver and runs a timer that starts a new WifiScanTask every 10
 * seconds; onPause stops the timer. Listeners and tasks in this package read and write its
 * package-private fields directly, including the touch coordinates, scrollX, charts, data sets and
 * loading bar. onCreateView uses the screen size stored by onAttach, so it must run after it.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.wifichart.Band24GChannelChart;
import com.telvetor.wifichart.Band5GWholeChannelChart;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WiFiStrengthFragment extends Fragment {
    /**
     * Log tag, also used by ChartTouchListener.
     */
    public static final String TAG = WiFiStrengthFragment.class.getSimpleName();
    int scrollPosition = 0;
    private int savedState = 0;
    /**
     * Last horizontal scroll offset seen by ChartTouchListener, reused as the starting offset of a
     * rebuilt chart.
     */
    int scrollX = 0;
    HorizontalScrollView scrollView;
    LinearLayout fragmentLayout;
    Band24GChannelChart chart24g;
    Band5GWholeChannelChart chart5g;
    ArrayList wifiList1;
    ArrayList wifiList2;
    ArrayList wifiList3;
    ArrayList wifiList4;
    ArrayList wifiList5;
    ArrayList dataSet24g;
    ArrayList dataSet5g;
    LinearLayout spinnerLayout;
    private TextView spinnerText;
    ImageView spinnerImage;
    WifiScanTask wifiScanTask;
    private Timer scanTimer;
    private TimerTask refreshTask;
    WifiInfo wifiInfo;
    /**
     * Finger positions of the last down and up events, written by ChartTouchListener to measure a
     * swipe.
     */
    float touchDownX;
    float touchDownY;
    float touchUpX;
    float touchUpY;
    /**
     * Gates the band dialog in BandDialogClickListener; starts false.
     */
    boolean dialogAllowed = false;
    boolean dialogShown;
    /**
     * True from onResume until onDestroyView; ChartTouchListener also clears it when it rebuilds
     * the 5g chart.
     */
    boolean chartVisible;
    private AlertDialog.Builder dialogBuilder;
    AlertDialog bandDialog;
    private TextView signalLabel30;
    private TextView signalLabel40;
    private TextView signalLabel50;
    private TextView signalLabel60;
    private TextView signalLabel70;
    private TextView signalLabel80;
    private TextView signalLabel90;
    /**
     * Pixel size and dots per inch, filled in onAttach.
     */
    int screenHeight, screenWidth, dpi;
    private DisplayMetrics displayMetrics;

    ProgressBar loadingBar;
    Activity activity;
    private PhoneMainActivity mainActivity;
    private DeviceController navigationHelper;
    private Toolbar toolbar; // phone 上的 toolbar
    DrawerLayout drawerLayout;
    ProfileEditCallback navigationCallback;
    private MenuItem transparentMenuItem;

    private View rootView;
    private LinearLayout tabLayout;
    private LinearLayout signalTab;
    private LinearLayout strengthTab;
    TextView signalTabTitle;
    TextView strengthTabTitle;
    View signalTabLine;
    View strengthTabLine;
    int selectedTab;
    ImageView channelImage;
    WifiManager wifiManager;
    private WifiStrengthScanResultReceiver scanReceiver;
    ChannelLayout chartRenderer;

    /**
     * onPause cancels and drops the timer, and a cancelled Timer cannot schedule again, so every
     * resume builds a new handler, task and timer here. The first scan fires 1 s later and then
     * every 10 s, at 1 s, 11 s, 21 s and so on. The handler is bound to the calling thread's
     * looper, which is the main thread when called from onResume.
     */
    private void startScanTimer() {
        Handler scanHandler = new Handler();
        refreshTask = new ScanTimerTask(this, scanHandler);
        scanTimer = new Timer();
        scanTimer.schedule(refreshTask, 1000, 10000); // 10s 自动刷频

    }


    /**
     * Builds a fresh dialog on each call with two band rows. The 24g row is checked and
     * highlighted for displayMode 0, and the 5g row for any other mode. Both row listeners get the
     * checkbox and text views so they can restyle them. Any error, such as a null activity, is
     * only printed and no dialog appears.
     */
    final void showBandDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(true);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_wifi_strength_spinner, null);

            RelativeLayout item_24g = (RelativeLayout) dialogView.findViewById(R.id.wifi_24g_signal_item_relativelayout);
            RelativeLayout item_5g = (RelativeLayout) dialogView.findViewById(R.id.wifi_5g_signal_item_relativelayout);
            ImageView checkbox_24g = (ImageView) dialogView.findViewById(R.id.wifi_24g_signal_checkbox);
            ImageView checkbox_5g = (ImageView) dialogView.findViewById(R.id.wifi_5g_signal_checkbox);
            TextView item_24g_txt = (TextView) dialogView.findViewById(R.id.wifi_24g_signal_text);
            TextView item_5g_txt = (TextView) dialogView.findViewById(R.id.wifi_5g_signal_text);

            if (AppGlobals.displayMode == 0) {
                checkbox_24g.setBackgroundResource(R.drawable.icon_checked);
                checkbox_5g.setBackgroundResource(R.drawable.icon_unchecked);
                item_24g_txt.setTextColor(activity.getResources().getColor(R.color.tab_selected));
                item_5g_txt.setTextColor(activity.getResources().getColor(R.color.tab_unselected));
            } else {
                checkbox_24g.setBackgroundResource(R.drawable.icon_unchecked);
                checkbox_5g.setBackgroundResource(R.drawable.icon_checked);
                item_24g_txt.setTextColor(activity.getResources().getColor(R.color.tab_unselected));
                item_5g_txt.setTextColor(activity.getResources().getColor(R.color.tab_selected));
            }

            item_24g.setOnClickListener(new Band24ClickListener(this, checkbox_24g, checkbox_5g, item_24g_txt, item_5g_txt));
            item_5g.setOnClickListener(new Band5ClickListener(this, checkbox_24g, checkbox_5g, item_24g_txt, item_5g_txt));
            dialogBuilder.setView(dialogView);
            bandDialog = dialogBuilder.create();
            bandDialog.getWindow().getAttributes().gravity = Gravity.CENTER; // 显示在垂直水平居中
            bandDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * toolbar is set only on phones, so on other devices this returns at once.
     */
    private void setupToolbar() {
        if (toolbar == null) return;
        toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
        toolbar.setNavigationOnClickListener(new WiFiStrengthOpenDrawerClickListener(this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (AppGlobals.isPhone) {
            mainActivity = (PhoneMainActivity) activity;
            navigationHelper = mainActivity.getDeviceController();
            toolbar = mainActivity.getToolbar();
            drawerLayout = mainActivity.getDrawerLayout();
        }
        // Applies on every device, so an activity that does not implement ProfileEditCallback
        // makes this throw ClassCastException.
        navigationCallback = (ProfileEditCallback) activity;

        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Density is a scale over 160 dpi: 3.0 gives 480 and 4.0 gives 640, the value at which
        // onCreateView moves the signal labels.
        dpi = (int) (displayMetrics.density * 160);
        Log.d(TAG, "height = " + screenHeight);
        Log.d(TAG, "density = " + dpi);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_transparent, menu); // 只是一个占位 menu 内容
        // getItem(0) assumes the inflated menu has at least one item.
        transparentMenuItem = menu.getItem(0);
        if (transparentMenuItem != null) transparentMenuItem.setEnabled(false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_strength_scan, container, false);

        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.hsView);
        scrollView.setHorizontalScrollBarEnabled(true);
        channelImage = (ImageView) rootView.findViewById(R.id.hsImageView);
        fragmentLayout = (LinearLayout) rootView.findViewById(R.id.fragmentView);

        // spinner layout
        spinnerLayout = (LinearLayout) rootView.findViewById(R.id.wifi_strength_spinner_linearlayout);
        spinnerText = (TextView) rootView.findViewById(R.id.wifi_strength_spinner_text);
        spinnerImage = (ImageView) rootView.findViewById(R.id.wifi_strength_spinner_img);
        spinnerLayout.setOnClickListener(new BandDialogClickListener(this));
        // INVISIBLE hides the spinner but keeps its space in the layout.
        spinnerLayout.setVisibility(View.INVISIBLE);
        spinnerImage.setVisibility(View.INVISIBLE);

        setupToolbar();
        loadingBar = (ProgressBar) rootView.findViewById(R.id.wifi_strength_loading_progressbar);
        // Uses the screen size stored in onAttach.
        chartRenderer = new ChannelLayout(screenHeight, screenWidth, activity);
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        signalLabel30 = (TextView) rootView.findViewById(R.id.wifi_strength_30db);
        signalLabel40 = (TextView) rootView.findViewById(R.id.wifi_strength_40db);
        signalLabel50 = (TextView) rootView.findViewById(R.id.wifi_strength_50db);
        signalLabel60 = (TextView) rootView.findViewById(R.id.wifi_strength_60db);
        signalLabel70 = (TextView) rootView.findViewById(R.id.wifi_strength_70db);
        signalLabel80 = (TextView) rootView.findViewById(R.id.wifi_strength_80db);
        signalLabel90 = (TextView) rootView.findViewById(R.id.wifi_strength_90db);
        // On screens of 640 dpi or more, one shared LayoutParams gives all seven dB labels a left
        // margin of 25 dp and a top margin of 30 dp, converted to pixels for this display.
        if (dpi >= 640) {
            PixelConverter pixelConverter = new PixelConverter();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pixelsfromdp = (int) pixelConverter.dpToPixels(25, displayMetrics);
            int pixelsfromdp2 = (int) pixelConverter.dpToPixels(30, displayMetrics);
            params.setMargins(pixelsfromdp, pixelsfromdp2, 0, 0);
            signalLabel30.setLayoutParams(params);
            signalLabel40.setLayoutParams(params);
            signalLabel50.setLayoutParams(params);
            signalLabel60.setLayoutParams(params);
            signalLabel70.setLayoutParams(params);
            signalLabel80.setLayoutParams(params);
            signalLabel90.setLayoutParams(params);
        }

        // Created here, but registered only in onResume and removed in onDestroy.
        scanReceiver = new WifiStrengthScanResultReceiver(this);
        loadingBar.bringToFront();
        // Blocks touches on the whole window and shows the loading bar until the flag is cleared
        // again; bringToFront keeps the bar above the chart views.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingBar.setVisibility(View.VISIBLE);
        // Rebuilds the chart after a vertical swipe; see ChartTouchListener.
        scrollView.setOnTouchListener(new ChartTouchListener(this));
        Log.d(TAG, "WiFi Strength 5G Band Index = " + AppGlobals.columnCount);

        // tab layout
        tabLayout = (LinearLayout) rootView.findViewById(R.id.diagnostic_tab_linearlayout);
        signalTab = (LinearLayout) rootView.findViewById(R.id.diagnostic_signal_tab);
        signalTabTitle = (TextView) rootView.findViewById(R.id.diagnostic_signal_tab_title);
        signalTabLine = rootView.findViewById(R.id.diagnostic_signal_tab_line);
        strengthTab = (LinearLayout) rootView.findViewById(R.id.diagnostic_strength_tab);
        strengthTabTitle = (TextView) rootView.findViewById(R.id.diagnostic_strength_tab_title);
        strengthTabLine = rootView.findViewById(R.id.diagnostic_strength_tab_line);
        // 1 marks the strength tab, matching WifiStrengthTabClickListener; the signal tab uses 0.
        selectedTab = 1;

        // Both tab listeners ignore taps while AppGlobals.scanning is true.
        signalTab.setOnClickListener(new WifiStrengthSignalTabClickListener(this));
        strengthTab.setOnClickListener(new WifiStrengthTabClickListener(this));

        // 获取当前 Wi-Fi 信息
        new ConnectedWifiInfoTask(this).execute(new String[0]);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Unregistered through the same application context it was registered on in onResume.
        getActivity().getApplicationContext().unregisterReceiver(scanReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here and set again in onResume.
        chartVisible = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(pauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        // Cancelling stops future ticks, but a tick already posted to the handler can still start
        // one more scan while the fragment is attached.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint2 = Factory.makeJP(resumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint2);

        super.onResume();
        // Re-applies this screen's navigation icon and listener on the activity's toolbar, where
        // other fragments such as SettingsFragment also set a listener.
        setupToolbar();
        chartVisible = true;
        // The spinner label names the band being shown: mode 0 uses the 24g string, any other mode
        // the 5g string.
        if (AppGlobals.displayMode == 0) {
            spinnerText.setText(activity.getResources().getString(R.string.advanced_tools_24g_signal_graph));
        } else {
            spinnerText.setText(activity.getResources().getString(R.string.advanced_tools_5g_signal_graph));
        }
        getActivity().getApplicationContext().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        startScanTimer();
    }


    /**
     * Logged with the back-press static part; returns to the home network screen only while
     * AppGlobals.scanning is false.
     */
    public void navigateHome() {
        JoinPoint joinPoint = Factory.makeJP(backPressedJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);

        if (!AppGlobals.scanning) {
            navigationCallback.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }

    static {
        initJoinPoints();
    }


    /**
     * No initializer here, so the values set by the static block above, which runs first in
     * textual order, are kept. Adding "= null" would reset them.
     */
    private static JoinPoint.StaticPart resumeJoinPoint, backPressedJoinPoint, pauseJoinPoint;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("WiFiStrengthFragment.java", WiFiStrengthFragment.class);
        resumeJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResume", "com.telvetor.fragment.WiFiStrengthFragment", "", "", "", "void"), 184);
        backPressedJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.WiFiStrengthFragment", "", "", "", "void"), 423);
        pauseJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onPause", "com.telvetor.fragment.WiFiStrengthFragment", "", "", "", "void"), 431);
    }


}
