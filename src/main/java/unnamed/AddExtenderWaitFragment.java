/*
 * Shows the page that waits for a new extender to pair and drives the status polling. onCreateView
 * shows the searching state and starts two timers: a poll timer whose tasks, through Handler and
 * runOnUiThread hops, launch a GetExtenderStatusTask every 10 seconds, and a 5-minute timeout that
 * leads to the fail page. GetExtenderStatusTask reads and writes this fragment's views, profile
 * and statusTask fields and calls cancelTimers and startDelayTimer. The three Timer fields are
 * static and so shared by every instance; onDestroy and showDisconnectDialog stop all of them.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AddExtenderWaitFragment extends Fragment {

    /**
     * Static, so a new instance's startPollTimer or startTimeoutTimer cancels whatever timer an
     * earlier instance left running before replacing it.
     */
    private static Timer pollTimer;
    private static Timer timeoutTimer;
    private static Timer delayTimer;

    private static JoinPoint.StaticPart onBackPressedSite = null;
    private static JoinPoint.StaticPart onPauseSite = null;
    private static JoinPoint.StaticPart onResumeSite = null;

    public static final String TAG;

    static {
        initJoinPoints();
        TAG = AddExtenderWaitFragment.class.getSimpleName();
    }

    Activity activity;

    ProfileEditCallback navigator;
    /**
     * Set only on phones; when it is null, GetExtenderStatusTask reports failure and the page
     * moves to the fail fragment.
     */
    DeviceController statusController;

    private AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;

    private Toolbar toolbar;
    private MenuItem menuItem;

    TextView titleText;
    TextView statusText;

    ProgressBar progressBar;

    LinearLayout waitLayout;
    LinearLayout copyLayout;

    private ImageView routerImage;

    /**
     * The fetch in flight; PollUiRunnable cancels the previous one before starting the next, so
     * only the newest fetch reaches onPostExecute.
     */
    GetExtenderStatusTask statusTask;

    private TimerTask pollTask;
    private TimerTask timeoutTask;
    private TimerTask delayTask;

    /**
     * Written by GetExtenderStatusTask's background fetch and read by its result handling and by
     * DelayUiRunnable for the page title.
     */
    AddExtenderInfoProfile profile;

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.transparent);
        toolbar.setNavigationOnClickListener(new AddExtenderWaitClickListener(this));
    }

    private void showSearchingState() {
        titleText.setText(activity.getResources().getString(R.string.add_extender_wait_title));
        statusText.setText("Searching");
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while searching;
        // GetExtenderStatusTask.onPreExecute sets it again on each poll.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.VISIBLE);
        waitLayout.setVisibility(View.VISIBLE);
        copyLayout.setVisibility(View.GONE);
    }

    private void startTimeoutTimer() {
        // The Handler binds to the calling thread's looper, here the UI thread from onCreateView,
        // so the Timer thread's task posts its work back to that thread.
        Handler handler = new Handler();
        timeoutTask = new ExtenderTimeoutTask(this, handler);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        // 5 * 60 * 1000 = 300,000 ms; the task runs once unless cancelTimers cancels the timer
        // first.
        timeoutTimer.schedule(timeoutTask, 5 * 60 * 1000); //5 minutes timeout
    }

    private void startPollTimer() {
        Handler handler = new Handler();
        pollTask = new ExtenderPollTask(this, handler);
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        pollTimer = new Timer();
        // First run after 10,000 ms and then every 10,000 ms, so about 30 polls fit before the
        // 300,000 ms timeout fires.
        pollTimer.schedule(pollTask, 10 * 1000, 10 * 1000); //10 seconds
    }

    /**
     * Dismisses any dialog, cancels the running status fetch and stops the poll and timeout
     * timers. The delay timer is left alone, so GetExtenderStatusTask can call this and then
     * startDelayTimer on success.
     */
    final void cancelTimers() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (statusTask != null) {
            statusTask.cancel(true);
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    final void startDelayTimer() {
        Handler handler = new Handler();
        delayTask = new ExtenderDelayTask(this, handler);
        delayTimer = new Timer();
        // Runs once after 10,000 ms; it is stopped only by showDisconnectDialog and onDestroy, not
        // by cancelTimers.
        delayTimer.schedule(delayTask, 10 * 1000); //10 seconds
    }

    // Registers the traced join points of the lifecycle methods
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderWaitFragment.java", AddExtenderWaitFragment.class);
        onBackPressedSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.AddExtenderWaitFragment", "", "", "", "void"), 142);
        onPauseSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.AddExtenderWaitFragment", "", "", "", "void"), 146);
        onResumeSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.AddExtenderWaitFragment", "", "", "", "void"), 151);
    }

    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(onBackPressedSite, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
    }

    public void showDisconnectDialog() {
        // Stops every timer, the delay included, so no poll, timeout or success navigation can
        // replace the page while the dialog is up.
        cancelTimers();
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            // Not cancelable, so the dialog closes only through the OK button, whose listener
            // dismisses it and goes to the device list.
            dialogBuilder.setCancelable(false);

            //Inflate Layout
            LayoutInflater dialogInflater = activity.getLayoutInflater();
            View dialogView = dialogInflater.inflate(R.layout.alertdialog_disconnect_gateway, null);

            TextView buttonOk = (TextView) dialogView.findViewById(R.id.ok);
            buttonOk.setOnClickListener(new AddExtenderWaitOkListener(this));

            dialogBuilder.setView(dialogView);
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
        navigator = (ProfileEditCallback) activity;
        if (AppGlobals.isPhone) {
            statusController = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transparent, menu);
        menuItem = menu.getItem(0);
        if (menuItem != null) {
            // Keeps the placeholder menu item disabled so the toolbar offers no action during the
            // wait.
            menuItem.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_extender_wait, container, false);

        setupToolbar();

        titleText = (TextView) view.findViewById(R.id.title);

        statusText = (TextView) view.findViewById(R.id.add_extender_status);

        progressBar = (ProgressBar) view.findViewById(R.id.add_extender_loading_progressbar);

        waitLayout = (LinearLayout) view.findViewById(R.id.add_extender_wait_linearlayout);

        copyLayout = (LinearLayout) view.findViewById(R.id.add_extender_copy_linearlayout);

        routerImage = (ImageView) view.findViewById(R.id.device_router);
        // Requires AppGlobals.deviceName to be non-null.
        if (AppGlobals.deviceName.contains("WAP")) {
            routerImage.setImageResource(R.drawable.icon_wifi_extender_b_1);
        } else {
            routerImage.setImageResource(R.drawable.router_b_1);
        }

        // The views found above must be set before showSearchingState uses them, and the timers
        // start only after that because their tasks write to these views.
        showSearchingState();
        startPollTimer();
        startTimeoutTimer();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the poll, the timeout and the delay so they do not outlive the fragment.
        cancelTimers();
        if (delayTimer != null) {
            delayTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseSite, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeSite, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
    }

}
