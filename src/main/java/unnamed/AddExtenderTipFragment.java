/*
 * Shows the add-extender tip page and wires the shared phone toolbar to it. onAttach keeps the
 * activity as the ProfileEditCallback navigator and, on phones, fetches the toolbar; onCreateView
 * then inflates the layout and installs the toolbar listeners, so it depends on onAttach having
 * run first. Both the back action and the cancel menu item lead to the connect fragment through
 * the navigator. The lifecycle methods record join points through AspectHelper before calling the
 * superclass.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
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

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class AddExtenderTipFragment extends Fragment {

    /**
     * These start as null and are filled by the static block below; static initializers run in
     * text order, so moving that block above these declarations would let the null initializers
     * overwrite the join points.
     */
    private static JoinPoint.StaticPart onPauseSite = null;
    private static JoinPoint.StaticPart onResumeSite = null;
    private static JoinPoint.StaticPart onBackPressedSite = null;

    public static final String TAG;

    static {
        initJoinPoints();
        TAG = AddExtenderTipFragment.class.getSimpleName();
    }

    private Activity activity;

    /**
     * Set in onAttach and used by onBackPressed and by AddExtenderTipMenuItemListener to switch
     * pages.
     */
    ProfileEditCallback navigator;

    private Toolbar toolbar;
    private MenuItem menuItem;

    /**
     * Requires toolbar to be non-null, and onAttach only sets it when AppGlobals.isPhone is true.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.transparent);
        toolbar.setNavigationOnClickListener(new AddExtenderTipClickListener(this));
        toolbar.setOnMenuItemClickListener(new AddExtenderTipMenuItemListener(this));
    }

    // Registers the traced join points of the lifecycle methods
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderTipFragment.java", AddExtenderTipFragment.class);
        onPauseSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.AddExtenderTipFragment", "", "", "", "void"), 85);
        onResumeSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.AddExtenderTipFragment", "", "", "", "void"), 90);
        onBackPressedSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.AddExtenderTipFragment", "", "", "", "void"), 94);
    }

    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(onBackPressedSite, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        // Leads to the same connect page as the cancel menu item, after the join point is logged.
        navigator.showFragment(FragmentId.ADDEXTENDERCONNECTFRAGMENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast throws ClassCastException if the hosting activity does not implement
        // ProfileEditCallback.
        navigator = (ProfileEditCallback) activity;
        if (AppGlobals.isPhone) {
            toolbar = PhoneMainActivity.getToolbar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_cancel, menu);
        menuItem = menu.getItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_extender_tip, container, false);

        // Runs after onAttach in the fragment lifecycle, so the toolbar fetched there is in place
        // by now on phones.
        setupToolbar();

        return view;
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
