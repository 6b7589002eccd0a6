/*
 * Shows the final screen after an extender is added. The back arrow is hidden with a transparent
 * icon and a no-op click, onBackPressed does nothing, and the one menu item is disabled, so the
 * Done button is the way out. Done clears the model store obtained from PhoneMainActivity and
 * returns to the home network screen. onAttach must run before onCreateView, since it sets the
 * navigator, toolbar and store the view's handlers use.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andexert.library.RippleView;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class AddExtenderSuccessFragment extends Fragment {

    public static final String TAG = AddExtenderSuccessFragment.class.getSimpleName();

    private Activity activity;
    private DeviceController controller;
    ProfileEditCallback navigator;
    private Toolbar toolbar;
    private MenuItem menuItem;
    private RippleView doneButton;
    /**
     * Fetched in onAttach whether or not the host is a phone.
     */
    ListsHolder helper;

    public AddExtenderSuccessFragment() { }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.transparent);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // empty
            }
        });
    }

    /**
     * Does nothing, so a back press routed here leaves the screen in place.
     */
    public void onBackPressed() { }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        navigator = (ProfileEditCallback) activity;

        if (AppGlobals.isPhone) {
            controller = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }

        helper = PhoneMainActivity.getModelStore();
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
            // Disables the placeholder item so the toolbar offers no action.
            menuItem.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_extender_success, container, false);
        setupToolbar();

        doneButton = (RippleView) view.findViewById(R.id.done_button_ripple);
        doneButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clears the stored lists before leaving, so the next screen starts from an empty
                // model store.
                helper.clearAll();
                navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
            }
        });

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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
