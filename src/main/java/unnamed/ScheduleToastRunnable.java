/*
 * Shows a long toast after a schedule save. Status "0" means SetScheduleTask just turned the
 * schedule off and gives the disable message; any other status gives the enable message.
 */
package unnamed;

import android.widget.Toast;

import com.telvetor.multy.oneconnect.R;

class ScheduleToastRunnable
    implements Runnable
{
    final SetScheduleTask task;

    ScheduleToastRunnable(SetScheduleTask setscheduletask)
    {
        super();
        task = setscheduletask;
    }

    @Override
    public void run()
    {
        if(task.status.equals("0"))
            Toast.makeText(task.owner.getActivity(), task.owner.activity.getResources().getString(R.string.toast_disable_schedule), 1).show();
        else
            Toast.makeText(task.owner.getActivity(), task.owner.activity.getResources().getString(R.string.toast_enable_schedule), 1).show();
    }
}
