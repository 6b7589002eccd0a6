/*
 * Runs the gateway search screen. On resume it checks that Wi-Fi is on and starts a
 * GatewaySearchTask; if Wi-Fi is off, it shows a dialog that leads to Wi-Fi settings. Companion
 * listeners and runnables reach back into its package-private fields (retryCount, scanTask,
 * dialog, the loading views) to restart scans, show the retry screen or switch pages.
 * startRefreshTimer arms a one-shot timer whose tick passes through RefreshTimerTask,
 * RefreshPostRunnable and RetryUiRunnable, which either scans again or gives up once retryCount
 * reaches 5. onPause cancels the scan, the login task and the timers, and lifecycle methods are
 * reported to an AspectJ aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Context;

public class DeviceListFragment extends Fragment {

  public static final String TAG = DeviceListFragment.class.getSimpleName();

  /**
   * Set in onAttach. The companion classes use it for resources, window flags and runOnUiThread,
   * and RefreshPostRunnable does nothing while it is null.
   */
  Activity activity;
  PageSelectListener navigationListener;
  ProfileEditCallback fragmentListener;
  GatewaySearchTask scanTask;
  SelectFirstGatewayTask loginTask;
  /**
   * Cancelled in onPause, by RetryUiRunnable and by SelectFirstGatewayTask before it runs; each of
   * those checks it for null first.
   */
  CountDownTimer countDownTimer;
  DeviceController mainController;

  ListView deviceList;
  FoundGatewayListAdapter adapter;
  TextView loadingProgressText;
  TextView noDeviceLoadingText;
  TextView loadingIndicatorText;

  ImageView telvetorLogo;
  ProgressBar loadingProgressBar;
  ImageView noDeviceLoadingImage;
  RippleView noDeviceRefreshRipple;

  private Toolbar toolbar;
  private TimerTask refreshTask;
  /**
   * Static, so every instance shares it. Each startRefreshTimer call replaces it, and
   * RetryUiRunnable reaches it through the class.
   */
  static Timer refreshTimer;
  private AlertDialog.Builder dialogBuilder;
  AlertDialog dialog;
  /**
   * RetryUiRunnable compares it with 5: below 5 a timer tick rescans, and at 5 or more it shows
   * the retry screen. onResume resets it to 0 and the refresh ripple sets it to 6.
   */
  int retryCount;
  TextView productTourLink;
  ArrayList<String> deviceItems;
  ArrayList<GatewayProfile> pendingDevices;

  /**
   * The tasks are created up front so onPause can cancel them even before onResume replaces
   * scanTask.
   */
  public DeviceListFragment() {
    retryCount = 0;
    deviceItems = new ArrayList();
    pendingDevices = new ArrayList();
    scanTask = new GatewaySearchTask(this);
    loginTask = new SelectFirstGatewayTask(this);
  }

  /**
   * Does nothing when toolbar is null, as it is whenever AppGlobals.isPhone was false in onAttach.
   * Otherwise the icon becomes transparent and its click is only logged, so this screen has no
   * back navigation.
   */
  private void setupToolbar() {
    if (toolbar != null) {
      toolbar.setNavigationIcon(R.drawable.transparent);
      toolbar.setNavigationOnClickListener(new DeviceListNoOpNavigationClickListener(this));
    }
  }

  /**
   * Schedules a single check 2000 ms ahead. The Handler binds to the calling thread's Looper, so
   * the caller must be on a Looper thread such as the UI thread, and the timer's work is posted
   * back there.
   */
  final void startRefreshTimer() {
    Handler handler = new Handler();
    refreshTask = new RefreshTimerTask(this, handler);
    refreshTimer = new Timer();
    refreshTimer.schedule(refreshTask, 2000L);
  }

  /**
   * The dialog cannot be cancelled, so the user must press its button, and it is kept in the
   * dialog field so WifiSettingsClickListener can dismiss it. Any exception, such as one from a
   * null activity, is printed and no dialog is shown.
   */
  private void showNoWifiDialog() {
    try {
      dialogBuilder = new android.app.AlertDialog.Builder(activity);
      dialogBuilder.setCancelable(false);
      View view = activity.getLayoutInflater().inflate(R.layout.alertdialog_no_wifi, null);
      TextView textView = (TextView) view.findViewById(R.id.ok);
      textView.setOnClickListener(new WifiSettingsClickListener(this));
      dialogBuilder.setView(view);
      dialog = dialogBuilder.create();
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Same pattern with the login-limit layout; its button dismisses the dialog and starts a new
   * scan through RetryClickListener.
   */
  final void showLoginLimitDialog() {
    try {
      dialogBuilder = new android.app.AlertDialog.Builder(activity);
      dialogBuilder.setCancelable(false);
      View view = activity.getLayoutInflater().inflate(R.layout.alertdialog_login_limit, null);
      TextView text = (TextView) view.findViewById(R.id.ok);
      text.setOnClickListener(new RetryClickListener(this));
      dialogBuilder.setView(view);
      dialog = dialogBuilder.create();
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    this.activity = activity;
    // These casts throw ClassCastException unless the host activity implements both
    // PageSelectListener and ProfileEditCallback.
    navigationListener = (PageSelectListener) activity;
    fragmentListener = (ProfileEditCallback) activity;

    // Only on phones are the controller and toolbar taken from PhoneMainActivity; otherwise both
    // stay null.
    if (AppGlobals.isPhone) {
      mainController = PhoneMainActivity.getDeviceController();
      toolbar = PhoneMainActivity.getToolbar();
    }
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
  }

  @Override
  public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle bundle) {
    View result = layoutinflater.inflate(R.layout.fragment_device_list, container, false);

    setupToolbar();

    deviceList = (ListView) result.findViewById(R.id.devices);

    noDeviceRefreshRipple = (RippleView) result.findViewById(R.id.no_device_refresh_ripple);
    telvetorLogo = (ImageView) result.findViewById(R.id.telvetor_logo);
    noDeviceLoadingImage = (ImageView) result.findViewById(R.id.no_device_loading_image);
    loadingProgressBar = (ProgressBar) result.findViewById(R.id.no_device_loading_progressbar);
    loadingProgressText = (TextView) result.findViewById(R.id.no_device_loading_progressbar_text);
    loadingIndicatorText = (TextView) result.findViewById(R.id.no_device_loading_progressbar_indicator);
    noDeviceLoadingText = (TextView) result.findViewById(R.id.no_device_loading_text);
    productTourLink = (TextView) result.findViewById(R.id.no_device_product_tour_link);
    SpannableString spannablestring = new SpannableString(activity.getResources().getString(R.string.no_device_found_fragment_product_tour));
    // The span covers the whole string, from 0 to its length, so the text reads as a link.
    spannablestring.setSpan(new UnderlineSpan(), 0, spannablestring.length(), 0);
    productTourLink.setText(spannablestring);
    productTourLink.setOnClickListener(new ProductTourClickListener(this));
    noDeviceRefreshRipple.setOnRippleCompleteListener(new NoDeviceRefreshRippleListener(this));
    return result;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  private static JoinPoint.StaticPart pauseJoinPoint = null;
  private static JoinPoint.StaticPart backPressJoinPoint = null;
  private static JoinPoint.StaticPart resumeJoinPoint = null;

  /**
   * Runs once when the class loads. Each lifecycle method wraps its descriptor in a JoinPoint with
   * this fragment as both this and target.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("DeviceListFragment.java", DeviceListFragment.class);
    pauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.DeviceListFragment", "", "", "", "void"), 144);
    backPressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.DeviceListFragment", "", "", "", "void"), 157);
    resumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.DeviceListFragment", "", "", "", "void"), 161);
  }

  static {
    initJoinPoints();
  }

  @Override
  public void onPause() {
    JoinPoint confJoinPoint = Factory.makeJP(pauseJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(confJoinPoint);
    super.onPause();
    // Stops background work and pending timers so nothing touches the views after the fragment
    // leaves the screen; cancel(true) may also interrupt a running task thread.
    if (scanTask != null) {
      scanTask.cancel(true);
    }

    if (loginTask != null) {
      loginTask.cancel(true);
    }

    if (refreshTimer != null) {
      refreshTimer.cancel();
    }

    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onResume() {
    JoinPoint confJoinPoint = Factory.makeJP(resumeJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(confJoinPoint);
    super.onResume();
    // Admin mode skips the toolbar reset and the gateway scan entirely.
    if (AppGlobals.isAdminMode) {
      return;
    }

    setupToolbar();

    // With Wi-Fi on, a new search starts from retry 0 with an empty list, using a fresh task
    // because an AsyncTask executes only once. With Wi-Fi off, the user is asked to enable it;
    // returning from settings calls onResume again, which repeats this check.
    if (((WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
      retryCount = 0;
      deviceList.setAdapter(null);
      scanTask = new GatewaySearchTask(this);
      scanTask.execute(new String[0]);
    } else {
      showNoWifiDialog();
    }
  }

}
