/*
 * Shows the connect step for adding an extender: a description, an image and a button label chosen
 * from the country code and device name, plus links to a tip screen and back. onPause, onResume
 * and onBackPressed each build an AspectJ join point from static parts created at class load and
 * pass it to AspectHelper before doing their work. The helper listener classes hold this fragment
 * and use its package-private fields. The next-button ripple starts OpenPresetSSIDTask and moves
 * to the wait screen, the tip link opens the tip screen, and the back arrow returns to the
 * add-extender screen. onAttach must run first, since it sets the activity, the navigator and, on
 * phones, the controller and toolbar used later.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class AddExtenderConnectFragment extends Fragment {
    /**
     * Also used as the log tag by OpenPresetSSIDTask.
     */
    public static final String TAG = AddExtenderConnectFragment.class.getSimpleName();

    Activity activity;
    /**
     * Cast from the host activity in onAttach, so the host must implement ProfileEditCallback or
     * attaching throws ClassCastException.
     */
    ProfileEditCallback navigator;
    /**
     * Set only when AppGlobals.isPhone is true. Otherwise it stays null, and OpenPresetSSIDTask
     * returns false without calling the gateway.
     */
    DeviceController mainFragment;
    private Toolbar toolbar;
    private MenuItem connectMenuItem;

    private TextView descriptionText;
    private ImageView image;
    private Button nextButton;
    private TextView seeTipText;
    private RippleView nextRipple;

    private AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;

    // Join point static parts used by the aspect hooks
    private static JoinPoint.StaticPart pauseJoinPoint = null;
    private static JoinPoint.StaticPart resumeJoinPoint = null;
    private static JoinPoint.StaticPart backPressJoinPoint = null;
    /**
     * Builds one static part for each logged method. The static block calls this at class load, so
     * the parts exist before any lifecycle callback builds a join point from them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderConnectFragment.java", AddExtenderConnectFragment.class);
        pauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.AddExtenderConnectFragment", "", "", "", "void"), 149);
        resumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.AddExtenderConnectFragment", "", "", "", "void"), 154);
        backPressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.AddExtenderConnectFragment", "", "", "", "void"), 166);
    }

    @Override
    public void onPause() {
        // Logging happens before the superclass call, so the aspect records the pause even if that
        // call throws.
        JoinPoint joinPoint = Factory.makeJP(pauseJoinPoint, this,this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(resumeJoinPoint, this,this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
    }

    static {
        initJoinPoints();
    }

    public AddExtenderConnectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        navigator = (ProfileEditCallback) activity;
        // The controller and toolbar come from PhoneMainActivity's static getters only in phone
        // mode.
        if (AppGlobals.isPhone) {
            mainFragment = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transparent, menu);
        // Keeps the menu's first item and disables it, so it is shown but cannot be tapped on this
        // screen.
        connectMenuItem = menu.getItem(0);
        if (connectMenuItem != null) {
            connectMenuItem.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_add_extender_connect, container, false);
        // Uses the toolbar captured in onAttach to install the back arrow and its listener.
        setupToolbar();
        descriptionText = (TextView) fragmentView.findViewById(R.id.description);
        image = (ImageView) fragmentView.findViewById(R.id.image);
        nextButton = (Button) fragmentView.findViewById(R.id.next_button);
        seeTipText = (TextView) fragmentView.findViewById(R.id.see_tip);
        seeTipText.setOnClickListener(new SeeTipClickListener(this));
        nextRipple = (RippleView) fragmentView.findViewById(R.id.next_button_ripple);
        nextRipple.setOnRippleCompleteListener(new NextButtonRippleListener(this));
        // Runs after the description, image and button lookups, because it writes to all three.
        updateDescription();
        return fragmentView;
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    private void updateDescription() {
        // Country code "1" selects the _rp texts and _01 images; any other code selects the _ap
        // texts and _02 images. A device name containing "WAP" (case-sensitive) picks the ap image
        // variant. For example, code "1" with name "WAP123" gives
        // location_assistant_extender_ap_01 and button_text_connect_rp.
        if (AppGlobals.countryCode.equals("1")) {
            descriptionText.setText(activity.getResources().getString(R.string.add_extender_description_rp));
            if (AppGlobals.deviceName.contains("WAP"))
                image.setImageResource(R.drawable.location_assistant_extender_ap_01);
            else
                image.setImageResource(R.drawable.location_assistant_extender_01);
            nextButton.setText(activity.getResources().getString(R.string.button_text_connect_rp));
        }
        else {
            descriptionText.setText(activity.getResources().getString(R.string.add_extender_description_ap));
            if (AppGlobals.deviceName.contains("WAP"))
                image.setImageResource(R.drawable.location_assistant_extender_ap_02);
            else
                image.setImageResource(R.drawable.location_assistant_extender_02);
            nextButton.setText(activity.getResources().getString(R.string.button_text_connect_ap));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still shown, so it does not stay attached to the activity window
        // after the fragment is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(backPressJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        // Back is ignored while AppGlobals.scanning is true. BackClickListener applies the same
        // rule to the toolbar arrow.
        if (!AppGlobals.scanning) {
            navigator.showFragment(FragmentId.ADDEXTENDERFRAGMENT);
        }
    }

    public void showDisconnectDialog() {

        // Dismissing the previous dialog first means only one disconnect dialog is on screen, and
        // the field then holds the new one.
        if (dialog != null) {
            dialog.dismiss();
        }

        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            // Not cancelable, so only the OK view, handled by DisconnectDialogOkListener, closes
            // it and goes to the device list.
            dialogBuilder.setCancelable(false);
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.alertdialog_disconnect_gateway, null);
            TextView ok = (TextView) layout.findViewById(R.id.ok);
            ok.setOnClickListener(new DisconnectDialogOkListener(this));
            dialogBuilder.setView(layout);
            dialog = dialogBuilder.create();
            dialog.show();
        }
        catch (Exception e) {
            // Any exception while building or showing the dialog is printed and swallowed, and the
            // method returns normally.
            e.printStackTrace();
        }
    }
}
