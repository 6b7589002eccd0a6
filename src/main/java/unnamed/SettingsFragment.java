/*
 * Shows the settings page with its toolbar, a product tour entry and a loading bar, and logs
 * pause, resume and back-press events through the AspectJ aspect. onAttach picks up the toolbar,
 * drawer and navigation callback. onCreateView inflates the layout, configures the toolbar and
 * views, and only then wires the product tour row, which asks the callback for the product tour
 * fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class SettingsFragment extends Fragment {
    private View rootView;
    /**
     * The attaching activity, cast to ProfileEditCallback; navigateHome and the product tour
     * listener both switch screens through it.
     */
    ProfileEditCallback navigationCallback;
    private Toolbar toolbar; // phone 上的 toolbar
    private MenuItem transparentMenuItem;
    /**
     * Set only on phones; read by OpenDrawerClickListener, which is installed only on phones.
     */
    DrawerLayout drawerLayout;
    private Activity activity;
    private LinearLayout aboutLayout; // 关于
    private LinearLayout productTourLayout; // 产品之旅
    private ProgressBar loadingProgressBar; // loading progress bar

    /**
     * Clears the not-touchable window flag and hides the progress bar, so the page accepts input
     * even if a screen such as WiFiStrengthFragment left the window blocked while loading.
     */
    private void initViews() {
        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.settings_info_loading_progressbar);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingProgressBar.setVisibility(View.GONE);
        productTourLayout = (LinearLayout) rootView.findViewById(R.id.settings_info_product_tour_linearlayout);
        aboutLayout = (LinearLayout) rootView.findViewById(R.id.settings_info_about_linearlayout);
    }

    /**
     * Logs with the back-press static part, then always returns to the home network screen.
     */
    public void navigateHome() {
        JoinPoint joinPoint = Factory.makeJP(backPressedJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        navigationCallback.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
    }

    /**
     * Does nothing when no toolbar was found, which is the case off phones because onAttach sets
     * toolbar only there.
     */
    public void setupToolbar() {
        if (toolbar != null) {
            if (AppGlobals.isPhone) {
                toolbar.setNavigationIcon(R.drawable.icon_navdrawer);
                toolbar.setNavigationOnClickListener(new OpenDrawerClickListener(this));
            } else {
                toolbar.setNavigationIcon(R.drawable.transparent);
            }
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (AppGlobals.isPhone) {
            toolbar = PhoneMainActivity.getToolbar();
            drawerLayout = PhoneMainActivity.getDrawerLayout();
        }
        // Applies on every device, so an activity that does not implement ProfileEditCallback
        // makes this throw ClassCastException.
        navigationCallback = (ProfileEditCallback) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_transparent, menu);
        // getItem(0) assumes the inflated menu has at least one item.
        transparentMenuItem = menu.getItem(0);
        transparentMenuItem.setEnabled(false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings_info, container, false);
        setupToolbar();
        initViews();

        // Set after initViews, which is what finds productTourLayout; any earlier and the field
        // would still be null.
        productTourLayout.setOnClickListener(new SettingsProductTourClickListener(this));

        return rootView;
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(pauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
    }

    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(resumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
    }

    static {
        initJoinPoints();
    }

    /**
     * These fields have no initializer, so the values set by the static block above are kept.
     * Adding "= null" here would reset them, because class initializers run in textual order.
     */
    private static JoinPoint.StaticPart pauseJoinPoint, resumeJoinPoint, backPressedJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsFragment.class);
        pauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.SettingsFragment", "", "", "", "void"), 70);
        resumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.SettingsFragment", "", "", "", "void"), 75);
        backPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.SettingsFragment", "", "", "", "void"), 103);
    }
}
