package unnamed;

import android.content.DialogInterface;

/*** Dialog button listener that does nothing on click
 */
class DialogCancelClickListener implements DialogInterface.OnClickListener
{
    final ScheduleEditingFragment fragment;

    DialogCancelClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Leaves all fragment state unchanged, and closing is left to the dialog itself.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
