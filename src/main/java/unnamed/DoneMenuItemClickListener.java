/*
 * Handles the toolbar save item. While no scan is running, a non-empty schedule name starts a
 * ModifyScheduleTask for the fragment, and an empty name puts the name field into its error state
 * with a required-length message.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.telvetor.multy.oneconnect.R;

/*** Starts the schedule update when the menu item is clicked and the name is not empty**/
class DoneMenuItemClickListener implements Toolbar.OnMenuItemClickListener
{
    final ScheduleEditingFragment fragment;

    DoneMenuItemClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        Log.d(ScheduleEditingFragment.TAG, "menu item click");

        // A click during a scan does nothing.
        if (!AppGlobals.scanning)
        {
            if (fragment.nameEditor.getText().toString().length() >= 1)
            {
                AppGlobals.applyImmersiveMode();

                new ModifyScheduleTask(fragment).execute();

            }
            else
            {
                fragment.updateNameState(false, fragment.activity.getResources().getString(R.string.edittext_length_required_1));
            }
        }

        // Every path returns false, which reports the click as not consumed.
        return false;
    }
}
