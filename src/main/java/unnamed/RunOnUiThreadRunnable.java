package unnamed;

/*** Shows the delete dialog of the fragment***/
class RunOnUiThreadRunnable implements Runnable
{
    final ActivityRunnerClickListener listener;

    RunOnUiThreadRunnable(ActivityRunnerClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // Reaches the fragment through the listener that created this runnable.
        listener.fragment.showDeleteDialog();
    }
}
