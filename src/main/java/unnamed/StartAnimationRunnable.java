/*
 * Starts the fragment's current pointerAnimation on pointerView and clears the RSSI number shown.
 */
package unnamed;

class StartAnimationRunnable
        implements Runnable
{
    final DiagnosticFragment fragment;

    StartAnimationRunnable(DiagnosticFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.pointerView.startAnimation(fragment.pointerAnimation);
        fragment.rssiValue.setText(String.valueOf(""));
    }
}
