/*
 * Drives the home network screen: a WAN status icon with download and upload rates, and a paged
 * grid of connected devices split into home, guest and L2 tabs. onAttach takes the host activity,
 * toolbar, model store and OUI manager, and onCreateView binds the views and starts
 * FeatureFetchTask and, when the store holds items, DeviceRefreshTask. onResume starts two Timer
 * polls, WAN every 30 s and devices every 60 s. onPause, onDestroy and onDestroyView cancel tasks,
 * timers and dialogs. Package-visible fields such as wanInfo, endDevices and internetReachable
 * feed updateInternetStatus and the show*Devices methods, and the task and listener classes
 * receive this fragment in their constructors. A local SQLite table keeps the MACs of devices
 * marked unauthorized.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.viewpagerindicator.IconPageIndicator;
import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.ParentalControlBlockProfile;
import com.telvetor.android.jni.model.WanInfoProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import android.view.WindowManager;

public class MyHomeNetworkFragment extends Fragment {
  private static JoinPoint.StaticPart pauseJoinPoint = null;
  private static JoinPoint.StaticPart resumeJoinPoint = null;
  private static JoinPoint.StaticPart backPressedJoinPoint = null;

  static {
    initJoinPoints();
  }

  /**
   * Both timers are created anew by startWanPolling and startDevicePolling and cancelled in
   * onPause; a cancelled Timer cannot be scheduled again, so each start needs a new one.
   */
  private Timer wanPollTimer = null;
  private Timer devicePollTimer = null;
  public static final String TAG = MyHomeNetworkFragment.class.getSimpleName();
  private PhoneMainActivity phoneActivity;
  private Context appContext;
  ProfileEditCallback hostCallbacks;
  private Toolbar toolbar;
  DrawerLayout drawerLayout;
  private MenuItem secondMenuItem;
  private MenuItem firstMenuItem;
  LinearLayout myNetworkTabLayout;
  private LinearLayout homeTabLayout;
  LinearLayout guestTabLayout;
  LinearLayout thirdTabLayout;
  TextView homeTabTitle;
  TextView guestTabTitle;
  TextView thirdTabTitle;
  View homeTabLine;
  View guestTabLine;
  View thirdTabLine;
  private Cursor unauthorizedCursor;
  private AlertDialog.Builder applyDialogBuilder;
  AlertDialog applyDialog;
  private OuiManager deviceManager;
  DeviceItemsAdapter devicePagerAdapter;
  IconPageIndicator pageIndicator;
  Activity activity;
  private ViewPager devicePager;
  ProgressBar loadingProgressBar;
  private LinearLayout internetLayout;
  private ImageView internetImage;
  private TextView downloadRate;
  private TextView uploadRate;
  private TextView downloadRateUnit;
  private TextView uploadRateUnit;
  private String deviceName;
  DeviceController drawerController;
  ArrayList<EndDeviceProfile> endDevices;
  ListsHolder profileStore;
  WanInfoProfile wanInfo;
  View rootView;
  DeviceRefreshTask deviceRefreshTask;
  WanStatusTask wanStatusTask;
  private TimerTask wanPollTask;
  private TimerTask devicePollTask;
  /**
   * Limits the no-internet dialog to one showing per outage: it is set false when a dialog is
   * shown and back to true on an "Enable" status or in onResume.
   */
  boolean alertPending = true;
  int tabIndex = 0;
  ArrayList wifiDevices = new ArrayList();
  ArrayList unusedList = new ArrayList();
  /**
   * selectedDevices decides the apply dialog's layout (exactly one entry or not), while
   * pendingDevices gives the count shown when it is not one; saveUnauthorizedDevices writes the
   * MACs of selectedDevices.
   */
  ArrayList<EndDeviceProfile> pendingDevices = new ArrayList();
  ArrayList selectedDevices = new ArrayList();
  /**
   * Filled only by readUnauthorizedDevices, one entry per cursor row, keyed by MAC.
   */
  ArrayList<KeyValuePair> unauthorizedDevices = new ArrayList();
  ArrayList<ParentalControlBlockProfile> blockedDevices = new ArrayList();
  private UnauthorizedDbHelper unauthorizedDbHelper = null;
  boolean initialized = false;
  /**
   * Read only in the fallback branch of updateInternetStatus; it starts false, so an unknown
   * status before any ping counts as unreachable.
   */
  boolean internetReachable = false;

  AlertDialog noInternetDialog;
  private AlertDialog.Builder noInternetDialogBuilder;

  /**
   * Maps wanInfo's status string, matched case-sensitively, to the icon and possibly the
   * no-internet dialog, then formats the rx and tx values into the rate text. wanInfo must be set
   * before this runs.
   */
  void updateInternetStatus(View view) {
    Log.d(TAG, "Internet Access = "+this.wanInfo.getWanStatus());
    if (this.wanInfo.getWanStatus().equals("Enable")) {
      this.internetImage.setImageResource(R.drawable.home_speed);
      this.downloadRate.setVisibility(View.GONE);
      this.downloadRateUnit.setVisibility(View.GONE);
      this.uploadRate.setVisibility(View.GONE);
      this.uploadRateUnit.setVisibility(View.GONE);
      alertPending = true;
    } else if (this.wanInfo.getWanStatus().equals("Disable") || this.wanInfo.getWanStatus().equals("Down")) {
      this.internetImage.setImageResource(R.drawable.home_speed_disconnection);
      this.downloadRate.setVisibility(View.GONE);
      this.downloadRateUnit.setVisibility(View.GONE);
      this.uploadRate.setVisibility(View.GONE);
      this.uploadRateUnit.setVisibility(View.GONE);
      // Disable and Down share one dialog text. The dialog appears only while alertPending is true
      // and an activity is attached, so repeated polls during one outage show it once.
      if (alertPending && activity != null) {
        showNoInternetDialog(activity.getResources().getString(R.string.internet_is_not_available));
        alertPending = false;
      }
    } else if (this.wanInfo.getWanStatus().equals("LinkDown")) {
      this.internetImage.setImageResource(R.drawable.home_speed_disconnection);
      this.downloadRate.setVisibility(View.GONE);
      this.downloadRateUnit.setVisibility(View.GONE);
      this.uploadRate.setVisibility(View.GONE);
      this.uploadRateUnit.setVisibility(View.GONE);
      // This branch checks isAdded rather than activity and uses the cable-disconnect text.
      if (isAdded() && alertPending) {
        showNoInternetDialog(activity.getResources().getString(R.string.wan_cable_is_disconnect));
        alertPending = false;
      }
    } else {
      // Any other status goes by the ping that WanStatusTask ran off the UI thread. If it failed,
      // the disconnect icon and the cable-disconnect dialog are shown. If it succeeded, the icon
      // is left as it was.
      if (!internetReachable) {
        internetImage.setImageResource(R.drawable.home_speed_disconnection);
        if (alertPending) {
          this.showNoInternetDialog(activity.getResources().getString(R.string.wan_cable_is_disconnect));
          alertPending = false;
        }
      }
      this.downloadRate.setVisibility(View.GONE);
      this.downloadRateUnit.setVisibility(View.GONE);
      this.uploadRate.setVisibility(View.GONE);
      this.uploadRateUnit.setVisibility(View.GONE);
    }
    // Both values are divided by 1024 twice and multiplied by 8, and one unit is chosen for the
    // pair, because a branch matches if either value falls in its range. E.g. rx 2,097,152 and tx
    // 65,536 give 16 and 0.5; the Mbps branch matches on 16, and both show in Mbps as 16 and 0.5.
    double down_speed = this.wanInfo.getWanRX()/1024d/1024d*8d;
    double up_speed = this.wanInfo.getWanTX()/1024d/1024d*8d;
    // Locale.US keeps a dot as the decimal separator on any device locale, with at most three
    // fraction digits.
    NumberFormat format = NumberFormat.getInstance(Locale.US);
    format.setMaximumFractionDigits(3);
    if (down_speed >= 10230d || up_speed >= 10230d) {
      // speed too big, not handling
    } else if (down_speed >= 1023d || up_speed >= 1023d) {
      down_speed = this.wanInfo.getWanRX()/1024d/1024d/1024d * 8d;
      up_speed = this.wanInfo.getWanTX()/1024d/1024d/1024d * 8d;
      String down_rate = format.format(down_speed);
      String up_rate = format.format(up_speed);
      this.downloadRate.setText(down_rate);
      this.uploadRate.setText(up_rate);
      this.downloadRateUnit.setText("Gbps");
      this.uploadRateUnit.setText("Gbps");
    } else if ((down_speed > 1d && down_speed < 1024d) || (up_speed > 1d && up_speed < 1024d)) {
      downloadRateUnit.setText("Mbps");
      uploadRateUnit.setText("Mbps");
      down_speed = this.wanInfo.getWanRX()/1024d/1024d*8d;
      up_speed = this.wanInfo.getWanTX()/1024d/1024d*8d;
      String down_rate = format.format(down_speed);
      String up_rate = format.format(up_speed);
      this.downloadRate.setText(down_rate);
      this.uploadRate.setText(up_rate);
    } else if (down_speed < 1d || up_speed < 1d) {
      down_speed = this.wanInfo.getWanRX()/1024d*8d;
      up_speed = this.wanInfo.getWanTX()/1024d*8d;
      String down_rate = format.format(down_speed);
      String up_rate = format.format(up_speed);
      this.downloadRate.setText(down_rate);
      this.uploadRate.setText(up_rate);
      this.downloadRateUnit.setText("Kbps");
      this.uploadRateUnit.setText("Kbps");
    }
  }

  /**
   * Cancels both polls so neither timer fires again while the dialog is up; new timers come only
   * from startWanPolling and startDevicePolling. The dialog is not cancelable, so back presses and
   * outside taps do not close it. A failure while inflating or showing is printed and swallowed.
   */
  private void showNoInternetDialog(String description) {
    wanPollTimer.cancel();

    if (devicePollTimer != null) {
      devicePollTimer.cancel();
    }

    try {
      noInternetDialogBuilder = new AlertDialog.Builder(activity);
      noInternetDialogBuilder.setCancelable(false);
      LayoutInflater inflater = activity.getLayoutInflater();
      View v = inflater.inflate(R.layout.alertdialog_my_network_no_internet, null);
      TextView text = (TextView) v.findViewById(R.id.description);
      TextView ok = (TextView) v.findViewById(R.id.ok);

      text.setText(description);
      ok.setOnClickListener(new NoInternetOkListener(this));

      noInternetDialogBuilder.setView(v);
      noInternetDialog = noInternetDialogBuilder.create();
      noInternetDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs one ping in a child process and blocks in waitFor until it exits, so it must not run on
   * the UI thread. Exit status 0 gives true; a non-zero status or any exception, such as an
   * interrupt, gives false.
   */
  boolean isInternetReachable() {
    Boolean result = false;
    Runtime runtime = Runtime.getRuntime();
    try {
      Process r = runtime.exec("/system/bin/ping -c 1 " + "www.google.com");
      int status = r.waitFor();
      if (status == 0) {
        result = true;
      } else {
        result = false;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * `new Handler()` binds to the calling thread's Looper, so this must be called on a Looper
   * thread. The first run is after 1 s, then every 30 s. Each call replaces the fragment's timer,
   * so the previous one must be cancelled first or it keeps firing unreferenced.
   */
  final void startWanPolling() {
    Handler handler = new Handler();

    wanPollTask = new WanPollTask(this, handler);

    // Kept in the field so onPause and showNoInternetDialog can cancel it.
    wanPollTimer = new Timer();
    // Timer.schedule with a period uses fixed-delay timing, so a late run pushes later runs back
    // instead of catching up.
    wanPollTimer.schedule(wanPollTask, 1000,30000);
  }

  /**
   * Collects devices with guest group 0 whose capability type is not L2Device (case-insensitive)
   * and splits them into pages of 7 on phones or 10 otherwise. E.g. 16 devices on a phone give
   * pages of 7, 7 and 2, so the indicator is shown. Pages are subList views of the local list. The
   * adapter is rebuilt only on phones, so elsewhere the previous adapter, or none, is used.
   */
  final void showNormalDevices(View view) {
    ArrayList pages = new ArrayList();
    ArrayList items = new ArrayList();
    if (this.endDevices != null) {
      for (int i=0; i<this.endDevices.size(); ++i) {
        if (this.endDevices.get(i).getGuestGroup() == 0 && !this.endDevices.get(i).getCapabilityType().equalsIgnoreCase("L2Device")) {
          items.add(this.endDevices.get(i));
        }
      }
    }
    if (items.size() > 0) {
      if (AppGlobals.isPhone == true) {
        for (int j=0; j<items.size(); j+=7) {
          // Math.min shortens the last page so subList never runs past the end.
          List item = items.subList(j, Math.min(j+7, items.size()));
          pages.add(item);
        }
      } else {
        for (int j=0; j<items.size(); j+=10) {
          List item = items.subList(j, Math.min(j+10, items.size()));
          pages.add(item);
        }
      }

      if (AppGlobals.isPhone == true) {
        this.devicePagerAdapter = new DeviceItemsAdapter(this, this.phoneActivity, this.appContext, this.deviceManager, pages, this.endDevices, this.wifiDevices, this.blockedDevices);
      }

      if (this.devicePagerAdapter == null) {
        Log.d(TAG, "phone_adapter is null");
      } else {
        if (pages.size() > 0) {
          this.devicePager.setAdapter(this.devicePagerAdapter);

          // A single page hides the indicator but still binds it to the pager.
          if (pages.size() > 1) {
            this.pageIndicator.setViewPager(this.devicePager);
            this.pageIndicator.setVisibility(View.VISIBLE);
            this.pageIndicator.notifyDataSetChanged();
          }else if (pages.size() <= 1){
            this.pageIndicator.setViewPager(this.devicePager);
            this.pageIndicator.setVisibility(View.GONE);
            this.pageIndicator.notifyDataSetChanged();
          }
        }
      }
    } else {
      // With no matching devices, the pager is cleared so the pages of a previous tab are not left
      // showing.
      devicePager.setAdapter(null);
      pageIndicator.setVisibility(View.GONE);
    }
  }

  /**
   * Same Looper rule as startWanPolling. The first run is after 1 s, then every 60 s, on the
   * fragment's timer that must be cancelled before it is replaced.
   */
  final void startDevicePolling() {
    Handler handler = new Handler();

    devicePollTask = new DevicePollTask(this, handler);

    // Kept in the field so onPause and showNoInternetDialog can cancel it.
    devicePollTimer = new Timer();
    devicePollTimer.schedule(devicePollTask, 1000,60000);
  }

  /**
   * Uses the same paging, adapter and indicator rules as showNormalDevices, but selects guest
   * group 1 without looking at the capability type, so a guest L2 device appears both here and on
   * the L2 tab.
   */
  final void showGuestDevices(View view) {
    ArrayList pages = new ArrayList();
    ArrayList items = new ArrayList();
    if (this.endDevices != null) {
      for (int i=0; i<this.endDevices.size(); ++i) {
        if (this.endDevices.get(i).getGuestGroup() == 1) {
          items.add(this.endDevices.get(i));
        }
      }
    }

    if (items.size() > 0) {
      if (AppGlobals.isPhone == true) {
        for (int j=0; j<items.size(); j+=7) {
          List item = items.subList(j, Math.min(j+7, items.size()));
          pages.add(item);
        }
      } else {
        for (int j=0; j<items.size(); j+=10) {
          List item = items.subList(j, Math.min(j+10, items.size()));
          pages.add(item);
        }
      }

      if (AppGlobals.isPhone == true) {
        this.devicePagerAdapter = new DeviceItemsAdapter(this, this.phoneActivity, this.appContext, this.deviceManager, pages, this.endDevices, this.wifiDevices, this.blockedDevices);
      }

      if (this.devicePagerAdapter == null) {
        Log.d(TAG, "phone_adapter is null");
      } else {
        if (pages.size() > 0) {
          this.devicePager.setAdapter(this.devicePagerAdapter);

          if (pages.size() > 1) {
            this.pageIndicator.setViewPager(this.devicePager);
            this.pageIndicator.setVisibility(View.VISIBLE);
            this.pageIndicator.notifyDataSetChanged();
          }else if (pages.size() <= 1){
            this.pageIndicator.setViewPager(this.devicePager);
            this.pageIndicator.setVisibility(View.GONE);
            this.pageIndicator.notifyDataSetChanged();
          }

        }
      }
    } else {
      devicePager.setAdapter(null);
      pageIndicator.setVisibility(View.GONE);
    }

  }

  /**
   * With exactly one selected device, the text names it with its MAC, yes confirms through
   * ApplyDialogOkListener and cancel is relabeled no. Otherwise, including when the selection is
   * empty, the text gives the size of pendingDevices, yes is hidden and cancel becomes a link
   * handled by GoToApplyListener. isNetworkAvailable is set true only after show returns, and
   * ApplyDialogOkListener sets it false. Exceptions are printed and swallowed.
   */
  final void showApplyDialog() {
    try {
      applyDialogBuilder = new AlertDialog.Builder(activity);
      applyDialogBuilder.setCancelable(false);
      LayoutInflater inflater = activity.getLayoutInflater();
      View dialogView = inflater.inflate(R.layout.alertdialog_wifi_apply, null);
      TextView cancel = (TextView)dialogView.findViewById(R.id.cancel);
      TextView yes = (TextView)dialogView.findViewById(R.id.apply);
      TextView description = (TextView)dialogView.findViewById(R.id.description);
      if (selectedDevices.size() == 1) {
        description.setText(String.format(activity.getResources().getString(R.string.apply_device), ((EndDeviceProfile) selectedDevices.get(0)).getName()+" ("+((EndDeviceProfile) selectedDevices.get(0)).getMAC()+")"));
        yes.setVisibility(View.VISIBLE);
        SpannableString yes_string = new SpannableString(activity.getResources().getString(R.string.alertdialog_yes));
        yes_string.setSpan(new UnderlineSpan(), 0, yes_string.length(), 0);
        yes.setText(yes_string);
        yes.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString no_string = new SpannableString(activity.getResources().getString(R.string.alertdialog_no));
        no_string.setSpan(new UnderlineSpan(), 0, no_string.length(), 0);
        cancel.setText(no_string);
      } else {
        description.setText(String.format(activity.getResources().getString(R.string.number_of_apply_devices), pendingDevices.size()));
        yes.setVisibility(View.GONE);
        SpannableString yes_string = new SpannableString(activity.getResources().getString(R.string.go_to_apply_devices));
        yes_string.setSpan(new UnderlineSpan(), 0, yes_string.length(), 0);
        cancel.setText(yes_string);
      }
      if (selectedDevices.size() == 1) {
        cancel.setOnClickListener(new ApplyCancelListener(this));
      } else {
        cancel.setOnClickListener(new GoToApplyListener(this));
      }
      // The yes listener is attached in both layouts, although yes is hidden unless exactly one
      // device is selected.
      yes.setOnClickListener(new ApplyDialogOkListener(this));
      applyDialogBuilder.setView(dialogView);
      applyDialog = applyDialogBuilder.create();
      applyDialog.show();
      AppGlobals.isNetworkAvailable = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Selects by capability type alone, in any guest group; the paging, adapter and indicator rules
   * match showNormalDevices.
   */
  final void showL2Devices(View view) {
    ArrayList pages = new ArrayList();
    ArrayList items = new ArrayList();

    if (this.endDevices != null) {
      for (int i = 0; i < this.endDevices.size(); ++i) {
        if (this.endDevices.get(i).getCapabilityType().equalsIgnoreCase("L2Device")) {
          items.add(this.endDevices.get(i));
        }
      }
    }
    if (items.size() > 0) {
      if (AppGlobals.isPhone == true) {
        for (int j=0; j<items.size(); j+=7) {
          List item = items.subList(j, Math.min(j+7, items.size()));
          pages.add(item);
        }
      } else {
        for (int j=0; j<items.size(); j+=10) {
          List item = items.subList(j, Math.min(j+10, items.size()));
          pages.add(item);
        }
      }

      if (AppGlobals.isPhone == true) {
        this.devicePagerAdapter = new DeviceItemsAdapter(this, this.phoneActivity, this.appContext, this.deviceManager, pages, this.endDevices, this.wifiDevices, this.blockedDevices);
      }

      if (this.devicePagerAdapter == null) {
        Log.d(TAG, "phone_adapter is null");
      } else {
        if (pages.size() > 0) {
          this.devicePager.setAdapter(this.devicePagerAdapter);

          if (pages.size() > 1) {
            this.pageIndicator.setViewPager(this.devicePager);
            this.pageIndicator.setVisibility(View.VISIBLE);
            this.pageIndicator.notifyDataSetChanged();
          }else if (pages.size() <= 1){
            this.pageIndicator.setViewPager(this.devicePager);
            this.pageIndicator.setVisibility(View.GONE);
            this.pageIndicator.notifyDataSetChanged();
          }
        }
      }
    } else {
      devicePager.setAdapter(null);
      pageIndicator.setVisibility(View.GONE);
    }

  }

  /**
   * The toolbar is assigned only in onAttach's phone branch, so this must run after onAttach and
   * does nothing when the toolbar is null.
   */
  private void setupToolbar() {
    if (this.toolbar != null) {
      if (AppGlobals.isPhone == true) {
        this.toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
        this.toolbar.setNavigationOnClickListener(new MyHomeNetworkOpenDrawerClickListener(this));
      } else {
        this.toolbar.setNavigationIcon(R.drawable.transparent);
      }
      this.toolbar.setOnMenuItemClickListener(new MyHomeNetworkMenuClickListener(this));
    }
  }

  /**
   * Must run before loadUnauthorizedCursor and saveUnauthorizedDevices, which use the helper
   * without a null check.
   */
  final void initDbHelper() {
    this.unauthorizedDbHelper = new UnauthorizedDbHelper(this.activity);
  }

  /**
   * Reads every row of the unauthorized table, _id and mac, with no filter or order. The activity
   * manages the cursor, which ties the cursor's lifecycle to the activity's.
   */
  final void loadUnauthorizedCursor() {
    SQLiteDatabase theDatabase = this.unauthorizedDbHelper.getReadableDatabase();
    this.unauthorizedCursor = theDatabase.query("unauthorized", new String[]{"_id", "mac"}, null, null, null, null, null);
    this.activity.startManagingCursor(this.unauthorizedCursor);
  }

  /**
   * Inserts one row per selected device holding its MAC; the KeyValuePair only carries the MAC
   * into ContentValues. Nothing here checks whether a MAC is already stored.
   */
  final void saveUnauthorizedDevices() {
    for (int i=0; i<this.selectedDevices.size(); ++i) {
      KeyValuePair unauth = new KeyValuePair();
      unauth.setKey(((EndDeviceProfile) this.selectedDevices.get(i)).getMAC());
      SQLiteDatabase db = this.unauthorizedDbHelper.getWritableDatabase();
      ContentValues contentvalues = new ContentValues();
      contentvalues.put("mac", unauth.getKey());
      db.insert("unauthorized", null, contentvalues);
    }
  }

  /**
   * Rebuilds unauthorizedDevices from the cursor, clearing it first so repeated calls do not stack
   * entries. moveToNext continues from the cursor's current position, so a cursor already read to
   * the end yields an empty list until it is requeried or reloaded.
   */
  final void readUnauthorizedDevices() {
    this.unauthorizedDevices.clear();

    for (Cursor cursor=this.unauthorizedCursor; cursor.moveToNext(); ) {
      // The _id column is read and discarded; only the MAC is kept.
      cursor.getInt(0);
      String mac = cursor.getString(1);
      KeyValuePair unauth = new KeyValuePair();
      unauth.setKey(mac);
      this.unauthorizedDevices.add(unauth);
    }

    Log.d(TAG, "unauthorized flag list from db size = "+this.unauthorizedDevices.size());
    for (int i=0; i<this.unauthorizedDevices.size(); ++i) {
      Log.d(TAG, "db unauthorized device = "+((KeyValuePair) this.unauthorizedDevices.get(i)).getKey());
    }
  }

  // Builds the static join point descriptors passed to the tracking aspect
  private static void initJoinPoints() {
    Factory factory = new Factory("MyHomeNetworkFragment.java", MyHomeNetworkFragment.class);
    pauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.MyHomeNetworkFragment", "", "", "", "void"), 361);
    resumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.MyHomeNetworkFragment", "", "", "", "void"), 401);
    backPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.MyHomeNetworkFragment", "", "", "", "void"), 436);
  }

  /**
   * Runs before onCreateView and supplies what it needs: the activity, context, OUI manager and
   * model store. The host must implement ProfileEditCallback, and on phones must be a
   * PhoneMainActivity, or the casts throw ClassCastException. The drawer, toolbar and controller
   * come from PhoneMainActivity's static getters, and only on phones.
   */
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
    if (AppGlobals.isPhone == true) {
      this.phoneActivity = (PhoneMainActivity) activity;
      this.drawerController = PhoneMainActivity.getDeviceController();
      this.toolbar = PhoneMainActivity.getToolbar();
      this.drawerLayout = PhoneMainActivity.getDrawerLayout();
    }
    this.hostCallbacks = (ProfileEditCallback) activity;
    this.appContext = activity.getApplicationContext();
    this.deviceManager = new OuiManager(activity);
    this.profileStore = PhoneMainActivity.getModelStore();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the framework would not call onCreateOptionsMenu for this fragment.
    this.setHasOptionsMenu(true);
  }

  /**
   * menu_my_network must define at least two items, since getItem(1) throws otherwise.
   */
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_my_network, menu);
    this.firstMenuItem = menu.getItem(0);
    this.secondMenuItem = menu.getItem(1);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_information, container, false);




    // Runs before the views are bound because it only needs the toolbar from onAttach.
    this.setupToolbar();
    this.internetLayout = (LinearLayout)this.rootView.findViewById(R.id.my_home_network_internet_layout);
    this.internetImage = (ImageView)this.rootView.findViewById(R.id.my_home_network_internet_image);
    Bundle bundle = this.getArguments();
    if (bundle != null) {
      this.deviceName = bundle.getString("device_name");
      Log.d(TAG, "Model Name = "+this.deviceName);
    }
    this.internetImage.setOnClickListener(new InternetImageClickListener(this));
    this.downloadRate = (TextView)this.rootView.findViewById(R.id.download_rate);
    this.uploadRate = (TextView)this.rootView.findViewById(R.id.upload_rate);
    this.downloadRateUnit = (TextView)this.rootView.findViewById(R.id.download_rate_unit);
    this.uploadRateUnit = (TextView)this.rootView.findViewById(R.id.upload_rate_unit);
    this.devicePager = (ViewPager)this.rootView.findViewById(R.id.device_pager);
    this.pageIndicator = (IconPageIndicator)this.rootView.findViewById(R.id.icon_indicator);
    this.loadingProgressBar = (ProgressBar)this.rootView.findViewById(R.id.loading_progressbar);
    // Clears FLAG_NOT_TOUCHABLE on the host window so touches reach this screen even if the flag
    // was set earlier.
    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    this.loadingProgressBar.setVisibility(View.GONE);
    myNetworkTabLayout = (LinearLayout)this.rootView.findViewById(R.id.my_network_tab_linearlayout);
    this.homeTabLayout = (LinearLayout)this.rootView.findViewById(R.id.my_home_network_tab);
    this.homeTabTitle = (TextView)this.rootView.findViewById(R.id.my_home_network_tab_title);
    this.homeTabLine = this.rootView.findViewById(R.id.my_home_network_tab_line);
    this.homeTabTitle.setTextColor(this.activity.getResources().getColor(R.color.tab_selected));
    this.guestTabLayout = (LinearLayout)this.rootView.findViewById(R.id.my_guest_network_tab);
    this.guestTabTitle = (TextView)this.rootView.findViewById(R.id.my_guest_network_tab_title);
    this.guestTabLine = this.rootView.findViewById(R.id.my_guest_network_tab_line);
    this.thirdTabLayout = (LinearLayout)this.rootView.findViewById(R.id.my_telvetor_network_tab);
    this.thirdTabTitle = (TextView)this.rootView.findViewById(R.id.my_telvetor_network_tab_title);
    this.thirdTabLine = this.rootView.findViewById(R.id.my_telvetor_network_tab_line);
    this.homeTabLayout.setOnClickListener(new HomeTabClickListener(this));
    this.guestTabLayout.setOnClickListener(new GuestTabClickListener(this));
    this.thirdTabLayout.setOnClickListener(new L2TabClickListener(this));
    // The tab row shows only when getGuestWiFiGroup returns 2001, but onResume, which runs after
    // this, sets it to GONE every time.
    if (AppGlobals.featureInfo != null) {
      if (AppGlobals.featureInfo.getGuestWiFiGroup() == 2001) {
        this.myNetworkTabLayout.setVisibility(View.VISIBLE);
      } else {
        this.myNetworkTabLayout.setVisibility(View.GONE);
      }
    }
    this.downloadRate.setVisibility(View.GONE);
    this.downloadRateUnit.setVisibility(View.GONE);
    this.uploadRate.setVisibility(View.GONE);
    this.uploadRateUnit.setVisibility(View.GONE);
    // The OUI database loads only while AppGlobals.isAnimated is true, and the flag is then
    // cleared so later views skip the load.
    if (AppGlobals.isAnimated == true) {
      this.deviceManager.loadOuiDatabase();
      AppGlobals.isAnimated = false;
    }
    (new FeatureFetchTask(this)).execute(new Boolean[0]);
    // The device refresh starts only when the model store already holds items. Its reference is
    // kept so onPause and onDestroy can cancel it.
    if (this.profileStore.getItems().size() > 0) {
      this.deviceRefreshTask = new DeviceRefreshTask(this, false, true, this.profileStore);
      this.deviceRefreshTask.execute(new String[0]);
    }
    return this.rootView;
  }

  /**
   * Cancels with interruption so running tasks stop once the fragment is gone; the null checks
   * cover tasks that never started.
   */
  public void onDestroy() {
    super.onDestroy();
    if (this.deviceRefreshTask != null) {
      this.deviceRefreshTask.cancel(true);
    }
    if (this.wanStatusTask != null) {
      this.wanStatusTask.cancel(true);
    }
  }

  /**
   * Dismisses both dialogs so neither outlives the view. The apply dialog is dismissed even when
   * it is not showing.
   */
  public void onDestroyView() {
    super.onDestroyView();
    if (noInternetDialog != null && noInternetDialog.isShowing()) {
      noInternetDialog.dismiss();
    }
    if (applyDialog != null) {
      applyDialog.dismiss();
    }
  }

  /**
   * Logs to the tracking aspect before the superclass call, then stops background work: both
   * tasks, both timers and the no-internet dialog. The apply dialog stays up.
   */
  public void onPause() {
    JoinPoint jp = Factory.makeJP(pauseJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(jp);
    super.onPause();
    if (this.deviceRefreshTask != null) {
      this.deviceRefreshTask.cancel(true);
    }
    if (this.wanStatusTask != null) {
      this.wanStatusTask.cancel(true);
    }
    // The timers are cancelled for good here, so onResume must build new ones. They are this
    // fragment's own: a home screen that replaces this one resumes before this one pauses.
    if (wanPollTimer != null) {
      wanPollTimer.cancel();
    }
    if (devicePollTimer != null) {
      devicePollTimer.cancel();
    }
    if (noInternetDialog != null && noInternetDialog.isShowing()) {
      noInternetDialog.dismiss();
    }
  }

  /**
   * Always builds fresh timers and relies on onPause having cancelled the old ones. alertPending
   * is reset so the first failing status after a resume shows the dialog again.
   * AppGlobals.featureInfo must be non-null here.
   */
  public void onResume() {
    JoinPoint jp = Factory.makeJP(resumeJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(jp);
    super.onResume();
    Log.d(TAG, "Device Ctrl:" + AppGlobals.featureInfo.getDeviceCtrl());
    if (AppGlobals.featureInfo.getNoNetAccessSchedule() == 0 && AppGlobals.featureInfo.getDeviceCtrl() <= 602) {
    }
    this.myNetworkTabLayout.setVisibility(View.GONE);
    this.alertPending = true;
    Log.d(TAG, "tab index = "+AppGlobals.orientation);
    Log.d(TAG, "my add device call stack = "+AppGlobals.selectedChannel);
    // selectedChannel is logged and then reset to 0 on every resume.
    AppGlobals.selectedChannel = 0;
    this.startDevicePolling();
    this.startWanPolling();

    Log.d(TAG, "has error = "+AppGlobals.dataLoaded);
    Log.d(TAG, "add device flag = "+AppGlobals.isParentalEnabled);
    // The success toast shows once per setting of isParentalEnabled, because the flag is cleared
    // before the toast is built.
    if (AppGlobals.isParentalEnabled == true) {
      AppGlobals.isParentalEnabled = false;
      Toast toast = Toast.makeText(this.getActivity(),this.activity.getResources().getString(R.string.add_device_successfully), Toast.LENGTH_LONG);
      toast.getView().setBackgroundResource(R.color.popup_dialog_bg);
      toast.show();
    }
    return;
  }
}
