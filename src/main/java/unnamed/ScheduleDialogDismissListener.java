/*
 * On a click, clears the global connectionLost flag and closes the fragment's current dialog.
 */
package unnamed;

import android.view.View;

/*** Dismisses the dialog when clicked**/
class ScheduleDialogDismissListener implements View.OnClickListener
{

    final ScheduleEditingFragment fragment;

    ScheduleDialogDismissListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The shared flag is reset even when no connection was lost.
        AppGlobals.connectionLost = false;
        fragment.dialog.dismiss();
    }
}
