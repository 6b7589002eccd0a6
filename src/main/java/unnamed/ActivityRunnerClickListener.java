package unnamed;

import android.view.View;

/*** Posts the delete dialog to the UI thread when clicked***/
class ActivityRunnerClickListener implements View.OnClickListener
{
    final ScheduleEditingFragment fragment;

    ActivityRunnerClickListener(ScheduleEditingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Click handlers already run on the UI thread, so runOnUiThread executes the runnable
        // right away.
        fragment.activity.runOnUiThread(new RunOnUiThreadRunnable(this));
    }
}
