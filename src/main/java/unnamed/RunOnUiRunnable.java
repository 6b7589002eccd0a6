/*
 * Runs on the UI thread, starts a fresh RssiTask for the DiagnosticFragment and keeps it in
 * signalPollTask; a new task is needed each tick because an AsyncTask can execute only once.
 */
package unnamed;

class RunOnUiRunnable
        implements Runnable
{

    final PostToUiRunnable tickRunnable;

    RunOnUiRunnable(PostToUiRunnable posttouirunnable)
    {
        tickRunnable = posttouirunnable;
    }

    @Override
    public void run()
    {
        try
        {
            tickRunnable.timerTask.fragment.signalPollTask = new RssiTask(tickRunnable.timerTask.fragment);
            tickRunnable.timerTask.fragment.signalPollTask.execute(new String[0]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
