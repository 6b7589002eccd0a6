package unnamed;

import android.view.View;

/*** Dismisses the dialog and starts the delete schedule task**/
class ScheduleDeleteConfirmClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    ScheduleDeleteConfirmClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Clears the lost-connection flag so the delete starts without it.
        AppGlobals.connectionLost = false;
        // Dismissed first, so the dialog is gone before the task runs.
        fragment.dialog.dismiss();
        new ScheduleEditingDeleteTask(fragment).execute();
    }
}
