package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/*** Disables the save menu item, marks the time as invalid and dismisses the dialog**/
class DoneButtonClickListener implements View.OnClickListener
{

    final ScheduleEditingFragment fragment;

    DoneButtonClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The menu item may not exist yet, so it is checked before it is disabled.
        if (fragment.saveMenuItem != null)
        {
            fragment.saveMenuItem.setEnabled(false);
            fragment.saveMenuItem.setIcon(R.drawable.icon_done_disable);
        }

        // This flag is set even when no menu item exists, so the invalid state is kept either way.
        fragment.timeInvalid = true;
        fragment.dialog.dismiss();

        AppGlobals.applyImmersiveMode();
    }
}
