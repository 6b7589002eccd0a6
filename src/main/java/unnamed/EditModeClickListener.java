/*
 * Handles the toolbar navigation click: if the name editor has focus it cancels editing, otherwise
 * it leaves for the home-network screen. Cancelling hides the keyboard, resets the menu item to an
 * enabled "Edit" and shows the label again without saving; the editor keeps what was typed. Clicks
 * are ignored while AppGlobals.scanning is set.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class EditModeClickListener implements View.OnClickListener {

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart staticPart;
    final ClientDeviceInfo fragment;


    EditModeClickListener(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }

    @Override
    public void onClick(View v) {

        JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
        AspectHelper.getAspect().logMethodCall(jp);

        if (!AppGlobals.scanning) {

            // Editor focus is the test for edit mode; a visible but unfocused editor takes the
            // navigation branch.
            if (fragment.deviceNameEditor.isFocused()) {

                fragment.toolbar.setNavigationIcon(R.drawable.icon_back);

                fragment.inputMethodManager.hideSoftInputFromWindow(
                        fragment.toolbar.getApplicationWindowToken(),
                        0);

                fragment.editMenuItem.setIcon(R.drawable.icon_edit);
                fragment.editMenuItem.setTitle("Edit");

                // Re-enables the item because the text watcher disables it when the field is
                // empty.
                fragment.editMenuItem.setEnabled(true);

                fragment.deviceNameView.setVisibility(View.VISIBLE);
                fragment.deviceNameEditor.setVisibility(View.GONE);
                fragment.nameEditorHint.setVisibility(View.GONE);
                fragment.nameEditorError.setVisibility(View.GONE);

            } else {

                // Resets the shared scan counter before leaving; GetDeviceScheduleListTask reads
                // it to choose between schedule and info mode.
                AppGlobals.scanCount = 0;

                fragment.navigator.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);

            }

        }

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClientDeviceInfoFragment.java", EditModeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ClientDeviceInfoFragment$8", "android.view.View", "v", "", "void"), 847);
    }
}
