/*
 * Runs a Wi-Fi diagnostic screen. onCreateView inflates the layout, wires the two tab listeners
 * and the ripple listener, parks a pointer gauge at -122 degrees, starts a Wi-Fi scan, and blocks
 * touches behind a progress bar. Scan results arrive through a ScanResultReceiver that
 * onCreateView builds, onResume registers and onDestroyView unregisters, so the view must exist
 * before the fragment resumes. startPolling runs a FragmentTimerTask every five seconds, and
 * animatePointer stops that timer and swings the pointer from startAngle back to rest. onResume,
 * onBackPressed and onPause each hand a join point to AspectHelper before doing their own work.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Diagnostic screen with a rotating pointer gauge, a Wi-Fi scan and signal/strength tabs.
 * onResume, onBackPressed and onPause are reported to AspectHelper first.
 */
public class DiagnosticFragment extends Fragment {

    /**
     * Built once by initJoinPoints when the class loads; each lifecycle method pairs its
     * descriptor with this instance through Factory.makeJP.
     */
    private static JoinPoint.StaticPart onResumePoint = null;
    private static JoinPoint.StaticPart onBackPressedPoint = null;
    private static JoinPoint.StaticPart onPausePoint = null;

    static {
        initJoinPoints();
    }

    public static final String logTag = DiagnosticFragment.class.getSimpleName();

    /**
     * Set in onAttach; supplies the window, resources, display metrics and runOnUiThread, and is
     * used without a null check in onCreateView.
     */
    Activity activity;
    /**
     * Assigned only when AppGlobals.isPhone is set; otherwise toolbar stays null and
     * setupNavigation does nothing.
     */
    private PhoneMainActivity mainActivity;
    private Toolbar toolbar;
    private MenuItem scanMenuItem;
    DrawerLayout drawerLayout;
    DeviceController settings;
    /**
     * The host activity cast in onAttach, so every host must implement ProfileEditCallback or
     * attaching throws ClassCastException.
     */
    ProfileEditCallback navigator;

    private LinearLayout tabLayout;
    private LinearLayout signalTab;
    private LinearLayout strengthTab;
    TextView signalTabTitle;
    TextView strengthTabTitle;
    View signalTabLine;
    View strengthTabLine;
    /**
     * 0 means the signal tab is selected and 1 the strength tab; the two tab listeners set it.
     */
    int selectedTab;

    LinearLayout rssiLayout;
    RippleView startRipple;
    Button startButton;
    View pointerView;
    TextView rssiValue;
    TextView ssidText;
    TextView bandText;
    TextView modelText;

    WifiManager wifiManager;
    WifiInfoTask scanTask;
    RssiTask signalPollTask;

    private ScanResultReceiver scanReceiver;
    List<ScanResult> scanResults;

    ProgressBar loadingBar;

    WifiInfo wifiInfo;
    float density;
    /**
     * Static, so all instances share it. Its value is in dp and is multiplied by density to give
     * the pivot's y in pixels.
     */
    static int pivotOffset = 0;
    /**
     * Static fromDegrees for animatePointer. startPolling resets it to -122, the same angle the
     * pointer rests at.
     */
    static int startAngle = -122;
    RotateAnimation pointerAnimation;
    /**
     * Duration in milliseconds of the swing built by animatePointer.
     */
    int animationDuration = 1000;
    int counter = 0;

    private TimerTask pollTimerTask;
    private java.util.Timer pollTimer;

    int scanCount = 0;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one, such as the main thread.
     */
    void startPolling() {
        final Handler handler = new Handler();
        startAngle = -122;


        pollTimerTask = new FragmentTimerTask(this,handler);

        pollTimer = new java.util.Timer();
        // The first run comes after 1000 ms, then one run every 5000 ms, until animatePointer or
        // onDestroyView cancels the timer.
        pollTimer.schedule(pollTimerTask, 1000, 5000);

    }

    /**
     * A cancelled java.util.Timer cannot be reused, which is why startPolling always creates a new
     * Timer after this runs.
     */
    void animatePointer() {

        if (pollTimer != null) {
            pollTimer.cancel(); //stop scanning signal here
        }

        // The pivot is given in absolute pixels: at density 2.0 it is (5, 244), at 3.0 it is (7.5,
        // 366).
        pointerAnimation = new RotateAnimation(startAngle, -122, (2.5f * density), (pivotOffset * density));
        pointerAnimation.setFillAfter(true);
        pointerAnimation.setFillAfter(true);
        pointerAnimation.setDuration(animationDuration);
        // After onDetach there is no activity, and the animation is built but never started; the
        // start is posted to the UI thread because a timer thread may be the caller.
        if (activity != null) {
            activity.runOnUiThread(new StartAnimationRunnable(this));
        }
    }

    /**
     * Returns the hardware address of the interface named wlan0 (matched ignoring case) as
     * colon-separated lowercase hex pairs, for example bytes 0x0A, 0xFF give "0a:ff". It returns
     * "" when that interface reports no address.
     */
    String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // Masking turns the signed byte into 0..255, so byte -1 yields "ff" rather
                    // than "ffffffff".
                    String hex = Integer.toHexString(aMac & 0xFF);
                    // Pads one-digit values, so 10 becomes "0a" and every byte takes two
                    // characters.
                    if (hex.length() == 1) {
                        hex = "0" + hex;
                    }
                    buf.append(hex + ":");
                }
                Log.d(logTag, "mobile device mac hex = " + buf.toString());
                // Drops the trailing colon; the length check handles a zero-length address, which
                // would otherwise leave nothing to delete.
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        } // for now eat exceptions
        // Returned when no interface is named wlan0 or when anything in the try block throws.
        return "02:00:00:00:00:00";
    }

    private void setupNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
            toolbar.setNavigationOnClickListener(new RebootClickListener(this));

        }
    }

    // join points reported to the aspect from onResume, onBackPressed and onPause
    private static void initJoinPoints() {
        // Describes method-execution join points for the three lifecycle methods; the trailing
        // integers are passed through to makeSJP as given.
        Factory jpFactory = new Factory(
                "DiagnosticFragment.java",
                DiagnosticFragment.class);
        onResumePoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onResume",
                "com.telvetor.fragment.DiagnosticFragment", "", "", "", "void"), 145);
        onBackPressedPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onBackPressed",
                "com.telvetor.fragment.DiagnosticFragment", "", "", "", "void"), 255);
        onPausePoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onPause",
                "com.telvetor.fragment.DiagnosticFragment", "", "", "", "void"), 263);
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
        // Registered on the application context, so the unregister in onDestroyView must use that
        // same context. getActivity() is null if the fragment is detached.
        getActivity().getApplicationContext().registerReceiver(scanReceiver,
                new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /**
     * Not a framework override: the host has to call it. The press is ignored while a gateway
     * search has AppGlobals.scanning set.
     */
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(onBackPressedPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        if (!AppGlobals.scanning) { //only do something when not in the middle of searching
            navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
        }
    }

    @Override
    public void onPause() {
        // Only reports the pause; the scan receiver stays registered until onDestroyView.
        JoinPoint joinPoint = Factory.makeJP(onPausePoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
    }


    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        activity = act;
        /* is phone ui */
        if (AppGlobals.isPhone) {
            mainActivity = (PhoneMainActivity) act;
            settings = mainActivity.getDeviceController();
            toolbar = mainActivity.getToolbar();
            drawerLayout = mainActivity.getDrawerLayout();
        }
        // Cast regardless of isPhone, unlike the PhoneMainActivity fields above.
        navigator = (ProfileEditCallback) act;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never invokes onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transparent, menu);
        // The menu's first item is kept disabled for as long as this screen shows.
        scanMenuItem = menu.getItem(0);
        if (scanMenuItem != null) {
            scanMenuItem.setEnabled(false);
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(logTag, "[NOAH]onCreateView");
        View rootView = inflater.inflate(
                R.layout.fragment_diagnostic_sp, container, false);

        setupNavigation();

        loadingBar = (ProgressBar) rootView.findViewById(R.id.diagnostic_page_loading_progressbar);

        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE); //get wifi system service

        tabLayout = (LinearLayout) rootView.findViewById(R.id.diagnostic_tab_linearlayout);

        signalTab = (LinearLayout) rootView.findViewById(R.id.diagnostic_signal_tab);
        signalTabTitle = (TextView) rootView.findViewById(R.id.diagnostic_signal_tab_title);
        signalTabLine = (View) rootView.findViewById(R.id.diagnostic_signal_tab_line);

        strengthTab = (LinearLayout) rootView.findViewById(R.id.diagnostic_strength_tab);
        strengthTabTitle = (TextView) rootView.findViewById(R.id.diagnostic_strength_tab_title);
        strengthTabLine = (View) rootView.findViewById(R.id.diagnostic_strength_tab_line);
        // Starts with the signal tab marked selected.
        selectedTab = 0;
        signalTab.setOnClickListener(new SignalTabClickListener(this));
        strengthTab.setOnClickListener(new StrengthTabClickListener(this));

        startRipple = (RippleView) rootView.findViewById(R.id.diagnostic_start_ripple);
        startButton = (Button) rootView.findViewById(R.id.diagnostic_start_button);
        pointerView = (View) rootView.findViewById(R.id.start_pointer);
        // The ripple starts hidden; StartStopRippleListener reacts when its ripple completes.
        startRipple.setVisibility(View.INVISIBLE);
        startRipple.setOnRippleCompleteListener(new StartStopRippleListener(this));

        rssiLayout = (LinearLayout) rootView.findViewById(R.id.diagnostic_rssi_linearlayout);
        rssiValue = (TextView) rootView.findViewById(R.id.diagnostic_rssi_value);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        // Every branch sets 122, so the offset does not vary with density. The exact float
        // comparisons work because 1.5, 2.0 and 3.0 are exactly representable.
        if (density == 1.5) {  //hdpi
            pivotOffset = 122;
        } else if (density == 2.0) { //xdpi
            pivotOffset = 122;
        } else if (density == 3.0) { //xxdp
            pivotOffset = 122;
        } else { //other dpi, default xdpi
            pivotOffset = 122;
        }
        // Rotates from 0 to -122 with fill-after and no duration set, so the pointer is parked at
        // its rest angle as soon as the view shows.
        pointerAnimation = new RotateAnimation(0, -122, (2.5f * density), (pivotOffset * density));
        pointerAnimation.setFillAfter(true);
        pointerView.startAnimation(pointerAnimation);
        ssidText = (TextView) rootView.findViewById(R.id.connected_ssid);
        bandText = (TextView) rootView.findViewById(R.id.connected_band);
        modelText = (TextView) rootView.findViewById(R.id.connected_model);

        // Must exist before onResume registers it.
        scanReceiver = new ScanResultReceiver(this);

        // Results come back through SCAN_RESULTS_AVAILABLE_ACTION to scanReceiver. The window is
        // made untouchable here and nothing in this method clears that flag.
        wifiManager.startScan();
        activity.getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE, LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingBar.setVisibility(View.VISIBLE);


        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(logTag, "onDestroyView");

        if (scanTask != null) {
            // Passing true lets the running scan task be interrupted.
            scanTask.cancel(true);
        }

        if (pollTimer != null) {
            pollTimer.cancel();
        }

        getActivity().getApplicationContext().unregisterReceiver(scanReceiver);


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "onDestroy");
    }
}
