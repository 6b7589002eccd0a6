/*
 * Shows the product tour as swipeable pages. onAttach takes the shared toolbar and drawer on phone
 * layouts and casts the host activity to ProfileEditCallback for navigation. onCreate asks for an
 * options menu. onCreateView inflates the layout, installs the back icon and wires a ViewPager to
 * its adapter and icon indicator. onResume, onPause and onBackPressed each report an AspectJ join
 * point to the shared aspect before running their own steps.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.IconPageIndicator;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class ProductTourFragment
        extends Fragment {

    private static final String TAG = ProductTourFragment.class.getSimpleName();

    private View rootView;
    private ViewPager tourPager;
    private IconPageIndicator tourIndicator;

    /**
     * Set from the host activity in onAttach; both onBackPressed and the toolbar click listener
     * use it to switch screens.
     */
    ProfileEditCallback navigator;

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ProductTourPagerAdapter tourAdapter;

    private MenuItem homeMenuItem;

    /**
     * Must run after rootView is inflated, because both views are looked up inside it.
     */
    private void bindTourViews() {
        tourPager = (ViewPager) rootView.findViewById(R.id.product_tour_view_pager);
        tourIndicator = (IconPageIndicator) rootView.findViewById(R.id.product_tour_view_pager_indicator);
    }

    @Override
    public void onResume() {
        JoinPoint tjp = Factory.makeJP(resumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(tjp);

        super.onResume();



    }

    @Override
    public void onPause() {

        JoinPoint tjp = Factory.makeJP(pauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(tjp);

        super.onPause();
    }

    static {
        // The three fields below have no initializers, so the values assigned here during class
        // initialization are kept even though the fields are declared after this block.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart resumeJoinPoint;
    private static JoinPoint.StaticPart pauseJoinPoint;
    private static JoinPoint.StaticPart backJoinPoint;

    /**
     * Each description gives the method name, declaring type, parameter types and names, and
     * return type. The lifecycle methods then only add this fragment as the target when they build
     * a join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductTourFragment.java", ProductTourFragment.class);
        resumeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onResume",
                        "com.telvetor.fragment.ProductTourFragment",
                        "",
                        "",
                        "",
                        "void"),
                68);
        pauseJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onPause",
                        "com.telvetor.fragment.ProductTourFragment",
                        "",
                        "",
                        "",
                        "void"),
                119);

        backJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onBackPressed",
                        "com.telvetor.fragment.ProductTourFragment",
                        "",
                        "",
                        "",
                        "void"),
                123);
    }

    /**
     * Navigates to settings only when AppGlobals.ready is set; otherwise this method makes no
     * navigation call at all.
     */
    public void onBackPressed(){
        JoinPoint tjp = Factory.makeJP(backJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(tjp);

        if(AppGlobals.ready){

            navigator.showFragment(FragmentId.SETTINGFRAGMENT);
        }

    }

    /**
     * Relies on toolbar having been set in onAttach, which only happens on phone layouts.
     */
    public void setupToolbar() {

        toolbar.setNavigationIcon(R.drawable.icon_back);

        toolbar.setNavigationOnClickListener(new ProductTourBackClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On other layouts toolbar and drawerLayout stay null.
        if (AppGlobals.isPhone) {
            toolbar = PhoneMainActivity.getToolbar();
            drawerLayout = PhoneMainActivity.getDrawerLayout();
        }

        // Throws ClassCastException if the host activity does not implement ProfileEditCallback.
        navigator = (ProfileEditCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_transparent, menu);

        // The first item of the inflated menu is kept and disabled, so it cannot be tapped on this
        // screen.
        homeMenuItem = menu.getItem(0);

        homeMenuItem.setEnabled(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_product_tour, container, false);

        // setupToolbar needs only the toolbar, but bindTourViews needs rootView from the line
        // above, so inflation must come first.
        setupToolbar();

        bindTourViews();

        tourAdapter = new ProductTourPagerAdapter(getActivity());
        tourPager.setAdapter(tourAdapter);

        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // tour pages does not recreate them.
        tourPager.setOffscreenPageLimit(2);
        // The adapter is set on the pager first because the indicator reads its pages from the
        // pager's adapter when it is attached.
        tourIndicator.setViewPager(tourPager);

        return rootView;
    }
}
