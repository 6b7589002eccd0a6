/*
 * Handles the navigation icon on the device info screen. If the name field has focus, the icon
 * cancels the edit: it restores the back icon, hides the keyboard, resets the menu item to an
 * enabled "Edit" and shows the label again without saving. Otherwise it goes to the home network
 * screen. The fragment's onBackPressed repeats these steps, so the two paths must be changed
 * together.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class PureL2NavigationClickListener implements View.OnClickListener {

    final PureL2DeviceInfoFragment fragment;

    PureL2NavigationClickListener(PureL2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Built once, in the static initializer; each click only wraps it with this listener and the
     * view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PureL2DeviceInfoFragment.java", PureL2NavigationClickListener.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment$4",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                508);
    }

    @Override
    public void onClick(View v) {
        JoinPoint tjp = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(tjp);

        // Focus on the name field is the only edit-mode signal used here; the menu item's title is
        // not checked.
        if(fragment.nameEdit.isFocused()){

            fragment.toolbar.setNavigationIcon(R.drawable.icon_back);

            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);

            fragment.editMenuItem.setIcon(R.drawable.icon_edit);
            fragment.editMenuItem.setTitle("Edit");
            fragment.editMenuItem.setEnabled(true);

            fragment.deviceNameText.setVisibility(View.VISIBLE);
            fragment.nameEdit.setVisibility(View.GONE);
            fragment.nameHintText.setVisibility(View.GONE);
            fragment.nameErrorText.setVisibility(View.GONE);

        }else{

            fragment.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);

        }
    }
}
