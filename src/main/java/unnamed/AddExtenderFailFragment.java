/*
 * Shows the failure screen of the add-extender flow and offers two ways out. The OK button moves
 * to the wait screen and starts OpenPresetSsidTask. The toolbar menu item opens a cancel dialog
 * whose Yes starts ClosePresetSsidTask, which then returns to the home network screen. onAttach
 * must run first, since it sets the activity, navigator, toolbar and controller that the other
 * methods use. Both dialogs share the single dialog field, and the package-private controller and
 * navigator are read by the two tasks.
 */
package unnamed;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class AddExtenderFailFragment extends Fragment {

    /**
     * Also used as the log tag by ClosePresetSsidTask and OpenPresetSsidTask.
     */
    public static final String TAG = AddExtenderFailFragment.class.getSimpleName();

    /**
     * Package-private so the preset-SSID tasks can reach it from their background threads; it is
     * only assigned when AppGlobals.isPhone is true, and the tasks check it for null.
     */
    DeviceController controller;
    /**
     * The host activity, cast in onAttach; dialogs and tasks navigate through it.
     */
    ProfileEditCallback navigator;
    private Activity activity;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Holds whichever dialog was created most recently; the button listeners dismiss through this
     * field rather than a local, and onDestroy dismisses it.
     */
    AlertDialog dialog;
    private Toolbar toolbar;
    private MenuItem menuItem;

    private TextView titleView;
    private TextView descriptionView;
    private RippleView rippleButton;
    private ImageView deviceImage;

    private LinearLayout noLayout;
    private LinearLayout textLayout;
    private LinearLayout wrongLayout;

    public AddExtenderFailFragment() { }

    /**
     * A transparent navigation icon with a no-op click leaves no working back arrow, so the menu
     * item is the only toolbar action and it opens the cancel confirmation.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.transparent);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // empty
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                showCancelDialog();
                return false;
            }
        });
    }

    /**
     * Does nothing, so a back press routed here leaves the screen in place.
     */
    public void onBackPressed() { }

    /**
     * Builds the cancel confirmation from a custom layout: No only closes it, while Yes closes it
     * and starts ClosePresetSsidTask. If anything throws while building, the stack trace is
     * printed and no dialog appears.
     */
    public void showCancelDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(activity);
            // Back presses and outside touches cannot close the dialog, so the user must choose No
            // or Yes.
            dialogBuilder.setCancelable(false);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_cancel_installation, null);
            TextView noText = (TextView) dialogView.findViewById(R.id.no);
            TextView yesText = (TextView) dialogView.findViewById(R.id.yes);

            noText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            yesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The task navigates to the home network screen once its background send
                    // finishes.
                    new ClosePresetSsidTask(AddExtenderFailFragment.this).execute();
                }
            });

            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any dialog already showing first so the two dialogs never stack, then shows a
     * non-cancelable notice whose OK opens the device list.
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

    /**
     * The Activity overload of onAttach is deprecated, hence the suppression. The host must
     * implement ProfileEditCallback or the cast throws ClassCastException.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        navigator = (ProfileEditCallback) activity;

        // On a non-phone host, controller and toolbar stay null.
        if (AppGlobals.isPhone) {
            controller = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the cancel item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_cancel, menu);
        // Takes the first item of menu_cancel.
        menuItem = menu.getItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_extender_fail, container, false);
        // Relies on the toolbar obtained in onAttach.
        setupToolbar();

        titleView = (TextView) view.findViewById(R.id.title);
        descriptionView = (TextView) view.findViewById(R.id.description);

        deviceImage = (ImageView) view.findViewById(R.id.device_router);
        // A case-sensitive substring test: any device name containing "WAP" gets the extender
        // icon; every other name gets the router icon.
        if (AppGlobals.deviceName.contains("WAP")) {
            deviceImage.setImageResource(R.drawable.icon_wifi_extender_b_1);
        } else {
            deviceImage.setImageResource(R.drawable.router_b_1);
        }

        noLayout = (LinearLayout) view.findViewById(R.id.add_extender_fail_no_linearlayout);
        textLayout = (LinearLayout) view.findViewById(R.id.add_extender_fail_text_linearlayout);
        wrongLayout = (LinearLayout) view.findViewById(R.id.add_extender_wrong_linearlayout);

        rippleButton = (RippleView) view.findViewById(R.id.ok_button_ripple);
        rippleButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Switches to the wait screen first, then starts the background task.
                navigator.showFragment(FragmentId.ADDEXTENDERWAITFRAGMENT);
                new OpenPresetSsidTask(AddExtenderFailFragment.this).execute();
            }
        });

        // "2" is the value the AP button in AddExtenderFragment stores; it shows the second text
        // set and only the wrong layout. Any other value, such as "1", shows the first text set
        // with the no and text layouts.
        if (AppGlobals.countryCode.equals("2")) {
            titleView.setText(activity.getResources().getString(R.string.add_extender_fail_title_2));
            descriptionView.setText(activity.getResources().getString(R.string.add_extender_fail_description_2));
            noLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.GONE);
            wrongLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(activity.getResources().getString(R.string.add_extender_fail_title_1));
            descriptionView.setText(activity.getResources().getString(R.string.add_extender_fail_description_1));
            noLayout.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.VISIBLE);
            wrongLayout.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the fragment's window.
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
