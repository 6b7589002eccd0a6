/*
 * Screen that shows the guest Wi-Fi name, password and on/off timer, and lets the user start, stop
 * or reset that timer. onAttach keeps the host activity and, on phones, its toolbar, drawer and
 * device controller; onCreateView binds the views, wires the click listeners and starts
 * GetWifiInfoTask. Start, stop and reset clicks either open showTimerPicker or run a toggle task
 * with a countdown dialog driven by timerHandler. startRefreshTimer re-reads the timer profile
 * once a minute through PeriodicRefreshTask, and the lifecycle methods cancel the tasks, timer and
 * dialog left running.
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
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvetor.android.jni.model.GuestWiFiTimerProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class GuestWifiInfoFragment extends Fragment {

   public GuestWifiInfoFragment() {
   }

   /**
    * Builds a dialog around a six-entry number picker whose positions 0 to 5 map in order to the
    * displayed labels, from one hour up to always on, and opens it at position 5. The Start button
    * hands the picker itself to TimerSelectListener; Cancel goes to DialogDismissListener.
    */
   final void showTimerPicker() {
      LayoutInflater inflater = LayoutInflater.from(activity);
      View dialogView = inflater.inflate(R.layout.dialog_number_picker, null);
      AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(activity);
      pickerBuilder.setView(dialogView);
      pickerBuilder.setTitle(activity.getResources().getString(R.string.guest_wifi_time_left));
      NumberPicker picker = (NumberPicker)dialogView.findViewById(R.id.guest_wifi_timer_picker);
      // Max and min must match the six labels: setDisplayedValues needs an array at least as long
      // as max minus min plus one, here 5 - 0 + 1 = 6.
      picker.setMaxValue(5);
      picker.setMinValue(0);
      picker.setDisplayedValues(new String[] {
         "1 hr", "3 hrs", "6 hrs", "12 hrs", "1 " + activity.getResources().getString(R.string.diagnostic_page_uptime_day), 
         activity.getResources().getString(R.string.guest_wifi_timer_always_on)
      });
      // With wrapping on, scrolling past the last label comes back to the first.
      picker.setWrapSelectorWheel(true);
      picker.setValue(5);
      // FOCUS_BLOCK_DESCENDANTS: keep the keyboard away from the picker
      picker.setDescendantFocusability(393216);
      picker.setOnValueChangedListener(new TimerPickerValueListener(this));
      pickerBuilder.setPositiveButton(activity.getResources().getString(R.string.alertdialog_start), new TimerSelectListener(this, picker));
      pickerBuilder.setNegativeButton(activity.getResources().getString(R.string.alertdialog_cancel), new DialogDismissListener(this));
      pickerBuilder.show();
   }

   /**
    * Phones get the drawer icon with a drawer-opening listener; other devices get a transparent
    * icon whose listener only logs. Nothing happens while toolbar is null.
    */
   private void updateToolbar() {
      if(toolbar != null) {
         if(AppGlobals.isPhone) {
            toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
            toolbar.setNavigationOnClickListener(new NavDrawerClickListener(this));
         } else {
            toolbar.setNavigationIcon(R.drawable.transparent);
            toolbar.setNavigationOnClickListener(new EmptyNavigationClickListener(this));
         }
         // The menu listener is set again on every call, so each onResume replaces whatever
         // listener was set since.
         toolbar.setOnMenuItemClickListener(new GuestWifiEditMenuItemListener(this));
      }
   }

   /**
    * Cancels any earlier timer first, so only one refresh schedule runs per fragment. new
    * Handler() binds to the calling thread's looper, so this must run on a thread that has one,
    * normally the UI thread; the first refresh comes after 1 s, then every 60 s.
    */
   final void startRefreshTimer() {
      Handler handler = new Handler();
      if(refreshTimer != null) {
         refreshTimer.cancel();
      }
      // A cancelled Timer or TimerTask cannot be scheduled again, so both are created fresh each
      // time.
      refreshTask = new PeriodicRefreshTask(this, handler);
      refreshTimer = new Timer();
      refreshTimer.schedule(refreshTask, 1000, 60000);
   }

   public void navigateToHome() {
      // The join point uses the static part described as onBackPressed, so the aspect records this
      // call under that name.
      JoinPoint navigateToHomeJP = Factory.makeJP(onBackPressedStaticPart, this, this);
      AspectHelper.getAspect().logJoinPoint(navigateToHomeJP);
      navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      this.activity = activity;
      // Only a phone host is cast and queried, so on other devices phoneActivity, mainMenu,
      // toolbar and drawerLayout keep their earlier values.
      if(AppGlobals.isPhone) {
         phoneActivity = (PhoneMainActivity)activity;
         mainMenu = phoneActivity.getDeviceController();
         toolbar = phoneActivity.getToolbar();
         drawerLayout = phoneActivity.getDrawerLayout();
      }
      // The host activity must implement ProfileEditCallback, or this cast throws.
      navigator = (ProfileEditCallback)activity;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setHasOptionsMenu(true);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.menu_edit, menu);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_guest_wifi_info, container, false);
      // Relies on onAttach having set toolbar; the drawer-opening listener set on the next line
      // replaces the navigation listener updateToolbar just installed, until onResume calls
      // updateToolbar again.
      updateToolbar();
      toolbar.setNavigationOnClickListener(new GuestWifiOpenDrawerClickListener(this));
      loadingBar = (ProgressBar)view.findViewById(R.id.guest_wifi_loading_progressbar);
      wifiIcon = (ImageView)view.findViewById(R.id.guest_wifi_icon);
      ssidText = (TextView)view.findViewById(R.id.guest_wifi_wifi_ssid);
      passwordText = (TextView)view.findViewById(R.id.guest_wifi_wifi_password);
      startButton = (Button)view.findViewById(R.id.timer_start);
      stopButton = (Button)view.findViewById(R.id.timer_stop);
      resetButton = (Button)view.findViewById(R.id.timer_reset);
      timerLayout = (LinearLayout)view.findViewById(R.id.guest_wifi_timer_left_linearlayout);
      timerLeftText = (TextView)view.findViewById(R.id.guest_wifi_timer_left);
      onOffText = (TextView)view.findViewById(R.id.guest_wifi_on_off_text);
      startButton.setOnClickListener(new TimerStartClickListener(this));
      stopButton.setOnClickListener(new TimerStopClickListener(this));
      resetButton.setOnClickListener(new TimerResetClickListener(this));
      qrCodeLayout = (LinearLayout)view.findViewById(R.id.guest_wifi_wifi_qrcode_linearlayout);
      qrCodeLayout.setOnClickListener(new GuestWifiInfoQrCodeClickListener(this));
      // A new load task starts with each view creation; onPause cancels it.
      initTask = new GetWifiInfoTask(this);
      initTask.execute(new String[0]);
      return view;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The latest status task and the refresh timer are cancelled here. The init task is
      // cancelled in onPause.
      if(statusTask != null) {
         statusTask.cancel(true);
      }
      if(refreshTimer != null) {
         refreshTimer.cancel();
      }
   }

   @Override
   public void onPause() {
      JoinPoint onPauseJP = Factory.makeJP(onPauseStaticPart, this, this);
      AspectHelper.getAspect().logJoinPoint(onPauseJP);
      super.onPause();
      // cancel(true) may interrupt the background work; dismissing the dialog here keeps it from
      // staying on screen while the fragment is paused.
      if(initTask != null) {
         initTask.cancel(true);
      }
      if(timerDialog != null) {
         timerDialog.dismiss();
      }
   }

   @Override
   public void onResume() {
      JoinPoint onResumeJP = Factory.makeJP(onResumeStaticPart, this, this);
      AspectHelper.getAspect().logJoinPoint(onResumeJP);
      super.onResume();
      // Reapplies the navigation icon and listeners, replacing the drawer listener that
      // onCreateView set.
      updateToolbar();
   }

   @Override
   public void onSaveInstanceState(Bundle savedInstanceState) {
      super.onSaveInstanceState(savedInstanceState);
   }

   Activity activity;
   private GetWifiInfoTask initTask;
   DrawerLayout drawerLayout;
   DeviceController mainMenu;
   private PhoneMainActivity phoneActivity;
   private Toolbar toolbar;
   ProfileEditCallback navigator;
   /**
    * Holds only the most recent profile read started by the refresh cycle; onDestroy cancels it.
    */
   GetGuestWiFiTimerProfileTask statusTask;
   /**
    * Assigned by timerHandler when it receives message 0.
    */
   SaveGuestWifiTimerTask queryTask;
   ProgressBar loadingBar;
   LinearLayout qrCodeLayout;
   ImageView wifiIcon;
   TextView ssidText;
   TextView passwordText;
   LinearLayout timerLayout;
   TextView timerLeftText;
   TextView onOffText;
   /**
    * Points at the countdown view inside the dialog built by the latest start or stop click;
    * GuestWifiCountDownTimer writes to it on every tick.
    */
   TextView countdownText;
   Button startButton;
   Button stopButton;
   Button resetButton;
   AlertDialog.Builder timerDialogBuilder;
   android.app.AlertDialog timerDialog;
   /**
    * Replaced with a new timer each time timerHandler handles message 2.
    */
   CountDownTimer countDownTimer;
   boolean timerPending;
   String statusText = "";
   String pendingText = "";
   String lastSsid = "";
   String lastStatus = "";
   String lastPassword = "";
   GuestWiFiTimerProfile timerProfile;
   private Timer refreshTimer;
   private TimerTask refreshTask;
   /**
    * Created during construction, so the Handler binds to the thread that builds the fragment,
    * normally the UI thread; start and stop clicks send it message 2.
    */
   Handler timerHandler = new GuestWifiTimerHandler(this);
   public static final String TAG;
   private static JoinPoint.StaticPart onBackPressedStaticPart;
   private static JoinPoint.StaticPart onResumeStaticPart;
   private static JoinPoint.StaticPart onPauseStaticPart;

   static {
      initStaticParts();
      // Set in the same static initializer, after the join point static parts.
      TAG = GuestWifiInfoFragment.class.getSimpleName();
   }
   /**
    * Each static part describes one lifecycle method for the aspect; they are built once at class
    * load and reused on every call.
    */
   private static void initStaticParts() {
      Factory jpf = new Factory("GuestWifiInfoFragment.java", GuestWifiInfoFragment.class);
      onResumeStaticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onResume", "com.telvetor.fragment.GuestWifiInfoFragment", "", "", "", "void"), 395);
      onPauseStaticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onPause", "com.telvetor.fragment.GuestWifiInfoFragment", "", "", "", "void"), 402);
      onBackPressedStaticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.GuestWifiInfoFragment", "", "", "", "void"), 424);
   }
}
