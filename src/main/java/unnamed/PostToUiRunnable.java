/*
 * Runs on the handler's thread and forwards the poll to the UI thread through RunOnUiRunnable, but
 * only while the fragment is still attached to an activity.
 */
package unnamed;

class PostToUiRunnable
        implements Runnable
{

    final FragmentTimerTask timerTask;

    PostToUiRunnable(FragmentTimerTask fragmenttimertask)
    {
        timerTask = fragmenttimertask;
    }

    @Override
    public void run()
    {
        if (timerTask.fragment.getActivity() != null)
        {
            timerTask.fragment.getActivity().runOnUiThread(new RunOnUiRunnable(this));
        }
    }
}
