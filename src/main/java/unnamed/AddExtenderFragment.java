/*
 * Opens the add-extender flow by letting the user pick one of two buttons. Each button stores a
 * code in AppGlobals.countryCode, "1" for the RP button and "2" for the AP button, and then moves
 * to the connect screen. Later screens read that code: AddExtenderFailFragment picks its text from
 * it, and the preset-SSID tasks send it to the gateway. The back arrow and onBackPressed both
 * return to the home network screen. onAttach supplies the activity, navigator and toolbar that
 * the other methods need.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class AddExtenderFragment extends Fragment {

    public static final String TAG = AddExtenderFragment.class.getSimpleName();

    /**
     * Used to build the disconnect dialog and its inflater.
     */
    private Activity activity;
    private DeviceController controller;
    ProfileEditCallback navigator;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Reused for each disconnect dialog; onDestroy dismisses whatever it holds.
     */
    AlertDialog dialog;
    private Toolbar toolbar;
    private MenuItem menuItem;
    private DrawerLayout drawer;

    private RippleView rpButton;
    private RippleView apButton;

    public AddExtenderFragment() { }

    /**
     * Sets a visible back arrow whose click leads to the same screen as onBackPressed.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
            }
        });
    }

    /**
     * Leaves the flow for the home network screen instead of popping back.
     */
    public void onBackPressed() {
        navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    /**
     * Dismisses any dialog already showing first, then shows a non-cancelable notice whose OK
     * dismisses it and opens the device list. A failure while building it is only printed.
     */
    public void showDisconnectDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_disconnect_gateway, null);
            TextView okText = (TextView) dialogView.findViewById(R.id.ok);

            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
                }
            });

            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host must implement ProfileEditCallback, otherwise this cast throws.
        navigator = (ProfileEditCallback) activity;

        // The toolbar is only fetched on a phone, and setupToolbar uses it.
        if (AppGlobals.isPhone) {
            controller = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
            drawer = PhoneMainActivity.getDrawerLayout();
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
        // The first item of menu_transparent is disabled below, so the toolbar shows no usable
        // action on this screen.
        inflater.inflate(R.menu.menu_transparent, menu);

        menuItem = menu.getItem(0);
        if (menuItem != null) {
            menuItem.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_extender, container, false);
        setupToolbar();
        // Clears the shared title strings on entering the flow.
        AppGlobals.pageTitle = "";
        AppGlobals.subtitle = "";

        rpButton = (RippleView) view.findViewById(R.id.rp_button_ripple);
        rpButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Later screens and tasks read this code; the AP button below stores "2".
                AppGlobals.countryCode = "1";
                navigator.showFragment(FragmentId.ADDEXTENDERCONNECTFRAGMENT);
            }
        });

        apButton = (RippleView) view.findViewById(R.id.ap_button_ripple);
        apButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppGlobals.countryCode = "2";
                navigator.showFragment(FragmentId.ADDEXTENDERCONNECTFRAGMENT);
            }
        });

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps an open disconnect dialog from outliving the fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
