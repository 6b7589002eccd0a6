/*
 * Starts the RssiTask's newly built pointerAnimation on the gauge pointer view; it is run through
 * runOnUiThread.
 */
package unnamed;

class RotateAnimationRunnable
        implements Runnable
{

    final RssiTask rssiTask;

    RotateAnimationRunnable(RssiTask rssitask)
    {
        rssiTask = rssitask;
    }

    @Override
    public void run()
    {
        rssiTask.fragment.pointerView.startAnimation(rssiTask.fragment.pointerAnimation);
    }
}
