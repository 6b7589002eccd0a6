/*
 * Switches the device-name area between viewing and editing from the toolbar menu item, keyed on
 * that item's title. "Edit" swaps the label for the editor, fills it with the current name and
 * focuses it. "Done" swaps back and starts SetDeviceNameTask to save the name. Clicks are ignored
 * while AppGlobals.scanning is set, and each click is first logged as a join point through the
 * aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class EditMenuItemListener implements Toolbar.OnMenuItemClickListener {

    /**
     * Set by the static initializer at the bottom of the class, which runs before any instance is
     * built.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final ClientDeviceInfo fragment;


    EditMenuItemListener(ClientDeviceInfo clientdeviceinfofragment) {

        fragment = clientdeviceinfofragment;

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {

        JoinPoint jp = Factory.makeJP(staticPart, this, this, menuitem);
        AspectHelper.getAspect().logMethodCall(jp);

        // Ignores clicks while a background task holds the scanning flag.
        if (!AppGlobals.scanning) {

            // The title doubles as the mode: this branch sets it to "Done" and the other sets it
            // back to "Edit"; any other title does nothing.
            if ("Edit".equals(menuitem.getTitle())) {

                fragment.toolbar.setNavigationIcon(R.drawable.icon_close);

                fragment.editMenuItem.setIcon(R.drawable.icon_done);
                fragment.editMenuItem.setTitle("Done");

                fragment.deviceNameView.setVisibility(View.GONE);

                // Filling the editor with the shown name starts editing from the current value,
                // and the text watcher updates the hint at once.
                fragment.deviceNameEditor.setText(fragment.deviceNameView.getText().toString());

                fragment.deviceNameEditor.setVisibility(View.VISIBLE);
                fragment.nameEditorHint.setVisibility(View.VISIBLE);
                fragment.nameEditorError.setVisibility(View.VISIBLE);

                fragment.deviceNameEditor.requestFocus();

            } else if ("Done".equals(menuitem.getTitle())) {

                fragment.toolbar.setNavigationIcon(R.drawable.icon_back);

                fragment.editMenuItem.setIcon(R.drawable.icon_edit);
                fragment.editMenuItem.setTitle("Edit");

                fragment.deviceNameView.setVisibility(View.VISIBLE);
                fragment.deviceNameEditor.setVisibility(View.GONE);
                fragment.nameEditorHint.setVisibility(View.GONE);
                fragment.nameEditorError.setVisibility(View.GONE);

                // The task reads the editor text in its onPreExecute; the editor is hidden but
                // still holds the name to save.
                new SetDeviceNameTask(fragment).execute();

            }

        }

        // Returns false in every branch.
        return false;

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClientDeviceInfoFragment.java", EditMenuItemListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.ClientDeviceInfoFragment$9", "android.view.MenuItem", "item", "", "boolean"), 869);
    }

    static {
        initJoinPoints();
    }
}
