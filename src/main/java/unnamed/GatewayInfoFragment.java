/*
 * Shows a gateway's details (model, IP address, 2.4 and 5 GHz channels, SSIDs and Wi-Fi passwords)
 * and offers a Wi-Fi QR code screen and a reboot. onAttach keeps the host activity, which must
 * implement ProfileEditCallback, and on phones takes the device controller and the shared toolbar
 * from PhoneMainActivity. onCreateView binds the views, fills them from the string fields and
 * starts a GatewayInfoLoadTask. The RebootHandler built in the constructor handles message 0 by
 * queuing the reboot, calling showRebootingDialog and starting a countdown that reads
 * countdownText and dialog. goToHomeNetwork, onPause and onResume each log an AspectJ join point
 * through AspectHelper before doing their work.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.android.jni.model.WanInfoProfile;
import com.telvetor.android.jni.model.WiFiRadioProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class GatewayInfoFragment extends Fragment
{

    /**
     * Static join point parts are built once by the static initializer; each logging method wraps
     * one in a runtime JoinPoint for this instance.
     */
    private static JoinPoint.StaticPart joinPointBackPressed;
    private static JoinPoint.StaticPart joinPointPause;
    private static JoinPoint.StaticPart joinPointResume;
    /**
     * Log tag, also used by RebootCountdownTimer.
     */
    public static final String TAG = GatewayInfoFragment.class.getSimpleName();

    Activity activity;
    ProgressBar loadingBar;
    private View rootView;
    TextView channel24gText;
    TextView channel5gText;
    TextView ssid24gText;
    TextView password24gText;
    TextView adminPasswordText;
    TextView ssid5gText;
    TextView password5gText;
    TextView ssid24gTitle;
    TextView password24gTitle;
    LinearLayout ssid5gLayout;
    LinearLayout password5gLayout;
    LinearLayout qrCodeLayout;
    TextView ipAddressText;
    private TextView modelText;
    String ssid5g;
    String password5g;
    String wanStatus;
    String gatewayName;
    private String channel24g;
    private String channel5g;
    /**
     * Bound only by showRebootingDialog, and used afterwards by RebootHandler and
     * RebootCountdownTimer, so it is null until the rebooting dialog has been built.
     */
    TextView countdownText;
    String ipAddress;
    String ssid24g;
    String password24g;
    String pendingState;
    String lastState;
    int signalLevel;
    /**
     * Assigned by RebootHandler when the reboot countdown starts.
     */
    CountDownTimer countDownTimer;
    private AlertDialog.Builder dialogBuilder;
    /**
     * The dialog most recently built; showRebootDialog checks it so that a second prompt is not
     * stacked, and RebootCountdownTimer dismisses it when the countdown ends.
     */
    AlertDialog dialog;
    private RippleView rebootRipple;
    GatewayPasswordDb profileStore;
    private Toolbar toolbar;
    private MenuItem menuItem;
    private String routerModel;
    boolean routerReachable;
    /**
     * Assigned only on phones in onAttach, yet RebootHandler calls it directly.
     */
    DeviceController phoneMainController;
    WanInfoProfile wanInfo;
    WiFiRadioProfile radioProfile;
    /**
     * The host activity cast in onAttach; every fragment switch here and in the listeners goes
     * through it.
     */
    ProfileEditCallback activitySwitcher;
    Handler handler;

    public GatewayInfoFragment()
    {
        // A Handler built without a Looper argument binds to the constructing thread's Looper, so
        // reboot messages are handled on that thread.
        handler = new RebootHandler(this);
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("GatewayInfoFragment.java",
                GatewayInfoFragment.class);
        joinPointBackPressed = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.GatewayInfoFragment", "", "", "", "void"),
                251);
        joinPointPause = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.GatewayInfoFragment", "", "", "", "void"),
                256);
        joinPointResume = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.GatewayInfoFragment", "", "", "", "void"),
                261);
    }

    static
    {
        initJoinPoints();
    }

    final void showRebootDialog()
    {
        // Builds a new prompt only when none exists or the previous one is no longer showing, so
        // repeated taps do not stack dialogs.
        if(dialog == null || (dialog!=null && !dialog.isShowing()))
        {
            try
            {
                dialogBuilder = new AlertDialog.Builder(activity);
                // Not cancelable, so the user has to pick cancel or restart.
                dialogBuilder.setCancelable(false);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_gateway_reboot, null);
                TextView description = (TextView)dialogView.findViewById(R.id.description);
                // The reminder string is formatted with chartStyle.getPrimaryThreshold() as its
                // argument.
                description.setText(AppGlobals.chartStyle.isSupportedModel(AppGlobals.deviceName) ?
                        String.format(activity.getResources().getString(R.string.gateway_setting_reboot_reminder), AppGlobals.chartStyle.getPrimaryThreshold()) : String.format(activity.getResources().getString(R.string.gateway_setting_reboot_reminder), AppGlobals.chartStyle.getPrimaryThreshold()));
                TextView cancel = (TextView)dialogView.findViewById(R.id.cancel);
                TextView restart = (TextView)dialogView.findViewById(R.id.restart);
                cancel.setOnClickListener(new DismissDialogClickListener(this));

                restart.setOnClickListener(new DismissAndSendClickListener(this));
                dialogBuilder.setView(dialogView);
                dialog = dialogBuilder.create();
                dialog.show();
            }
            catch (Exception e)
            {
                // Any failure while building or showing the prompt is printed and the prompt is
                // not shown.
                e.printStackTrace();
            }
        }
    }

    final void showRebootingDialog()
    {
        try
        {
            // Replaces the dialog field, so later dismiss calls close this rebooting dialog rather
            // than the prompt.
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_gateway_rebooting, null);
            // Kept in a field because RebootCountdownTimer writes the seconds left into it.
            countdownText = (TextView) dialogView.findViewById(R.id.countdown_loading_text);
            TextView description = (TextView) dialogView.findViewById(R.id.description);
            description.setText(AppGlobals.chartStyle.isSupportedModel(AppGlobals.deviceName) ?
                    String.format(activity.getResources().getString(R.string.gateway_setting_rebooting), AppGlobals.chartStyle.getPrimaryThreshold()) : String.format(activity.getResources().getString(R.string.gateway_setting_rebooting), AppGlobals.chartStyle.getPrimaryThreshold()));

            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setupToolbar()
    {
        // The toolbar is null off phones, because onAttach sets it only when AppGlobals.isPhone is
        // true.
        if (toolbar != null)
        {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            toolbar.setNavigationOnClickListener(new NavigateHomeClickListener(this));
            toolbar.setOnMenuItemClickListener(new GatewayMenuItemClickListener(this));
        }
    }

    public void goToHomeNetwork()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPointBackPressed, this,
                this);

        AspectHelper.getAspect().logJoinPoint(thisJoinPoint);
        activitySwitcher.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
        // Throws ClassCastException if the host activity does not implement ProfileEditCallback.
        activitySwitcher = (ProfileEditCallback) activity;
        profileStore = new GatewayPasswordDb(activity);

        if (AppGlobals.isPhone)
        {
            phoneMainController = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_gateway_info, menu);
        // Keeps the first item of menu_gateway_info, so that menu needs at least one item.
        menuItem = menu.getItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = layoutinflater.inflate(R.layout.fragment_gateway_info, viewgroup, false);
        setupToolbar();

        // getArguments must be non-null here, or the next read throws.
        Bundle arguments = getArguments();
        AppSettings.getInstance(activity);
        routerModel = arguments.getString(AppSettings.KEY_DEVICE_NAME);

        modelText = (TextView) rootView.findViewById(R.id.gateway_information_model);

        // An empty global model falls back to the device name passed in the arguments.
        if (AppGlobals.deviceModel.equals(""))
        {
            modelText.setText("Router: " + routerModel);
        }
        else
        {
            modelText.setText("Router: " + AppGlobals.deviceModel);
        }

        loadingBar = (ProgressBar) rootView.findViewById(R.id.gateway_information_loading_progressbar);
        ipAddressText = (TextView) rootView.findViewById(R.id.gateway_information_ip_address);
        // The field values at this moment are shown; a null string leaves the view empty.
        ipAddressText.setText(ipAddress);
        channel24gText = (TextView) rootView.findViewById(R.id.gateway_information_24g_channel);
        channel24gText.setText(channel24g);
        channel5gText = (TextView) rootView.findViewById(R.id.gateway_information_5g_channel);
        channel5gText.setText(channel5g);

        ssid5gLayout = (LinearLayout) rootView.findViewById(R.id.gateway_information_wifi_5g_ssid_linearlayout);
        password5gLayout = (LinearLayout) rootView.findViewById(R.id.gateway_information_5g_wifi_password_linearlayout);

        ssid24gTitle = (TextView) rootView.findViewById(R.id.gateway_information_24g_wifi_ssid_title);
        password24gTitle = (TextView) rootView.findViewById(R.id.gateway_information_24g_wifi_password_title);

        ssid24gText = (TextView) rootView.findViewById(R.id.gateway_information_24g_wifi_ssid);
        ssid24gText.setText(ssid24g);
        password24gText = (TextView) rootView.findViewById(R.id.gateway_information_24g_wifi_password);
        password24gText.setText(password24g);

        ssid5gText = (TextView) rootView.findViewById(R.id.gateway_information_5g_wifi_ssid);
        ssid5gText.setText(ssid5g);
        password5gText = (TextView) rootView.findViewById(R.id.gateway_information_5g_wifi_password);
        password5gText.setText(password5g);

        adminPasswordText = (TextView) rootView.findViewById(R.id.gateway_information_admin_password);
        adminPasswordText.setText("");

        qrCodeLayout = (LinearLayout)rootView.findViewById(R.id.gateway_information_wifi_qrcode_linearlayout);
        qrCodeLayout.setOnClickListener(new QrCodeClickListener(this));

        rebootRipple = (RippleView) rootView.findViewById(R.id.reboot_button_ripple);
        rebootRipple.setOnRippleCompleteListener(new GatewayInfoRippleListener(this));

        // Started only after every view field above has been assigned.
        new GatewayInfoLoadTask(this).execute(new String[0]);

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPointPause, this,
                this);

        AspectHelper.getAspect().logJoinPoint(thisJoinPoint);
        // The join point is logged before the superclass call.
        super.onPause();
    }

    @Override
    public void onResume()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPointResume, this,
                this);

        AspectHelper.getAspect().logJoinPoint(thisJoinPoint);
        super.onResume();
        // Reattaches the back icon and the menu listener each time the fragment comes back into
        // view.
        setupToolbar();
    }

}
