/*
 * Handles toolbar menu clicks on the device info screen by reading the item's title. "Edit"
 * switches to edit mode. "Done" switches back to the label and starts a save task for the
 * fragment. Each click is first logged through the shared aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class PureL2MenuItemListener implements Toolbar.OnMenuItemClickListener {

    final PureL2DeviceInfoFragment fragment;

    PureL2MenuItemListener(PureL2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart menuJoinPoint;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PureL2DeviceInfoFragment.java", PureL2MenuItemListener.class);
        menuJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onMenuItemClick",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment$5",
                        "android.view.MenuItem",
                        "item",
                        "",
                        "boolean"),
                527);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        JoinPoint tjp = Factory.makeJP(menuJoinPoint, this, this, menuItem);
        AspectHelper.getAspect().logMethodCall(tjp);


        // Titles are compared instead of item ids, so these strings must match the ones this class
        // and the back handlers set; any other title does nothing.
        if ("Edit".equals(menuItem.getTitle())) {

            fragment.toolbar.setNavigationIcon(R.drawable.icon_close);

            fragment.editMenuItem.setIcon(R.drawable.icon_done);
            fragment.editMenuItem.setTitle("Done");

            // show edit mode
            fragment.deviceNameText.setVisibility(View.GONE);
            // The field starts with the label's current text, which is the user-defined name or,
            // if none is set, the device name.
            fragment.nameEdit.setText(fragment.deviceNameText.getText().toString());
            fragment.nameEdit.setVisibility(View.VISIBLE);
            fragment.nameHintText.setVisibility(View.VISIBLE);
            fragment.nameErrorText.setVisibility(View.VISIBLE);
            // Focus on the name field is what onResume and both back handlers check to detect edit
            // mode.
            fragment.nameEdit.requestFocus();

        } else if ("Done".equals(menuItem.getTitle())) {

            fragment.toolbar.setNavigationIcon(R.drawable.icon_back);

            fragment.editMenuItem.setIcon(R.drawable.icon_edit);
            fragment.editMenuItem.setTitle("Edit");

            // show non-edit mode
            fragment.deviceNameText.setVisibility(View.VISIBLE);
            fragment.nameEdit.setVisibility(View.GONE);
            fragment.nameHintText.setVisibility(View.GONE);
            fragment.nameErrorText.setVisibility(View.GONE);

            // The label is shown again before the save task starts; the task gets the fragment and
            // an empty string array.
            new PureL2DeviceNameSaveTask(fragment).execute(new String[0]);
        }

        // Returning false reports the click as not consumed.
        return false;
    }
}
