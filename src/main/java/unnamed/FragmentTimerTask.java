/*
 * Each timer run posts a PostToUiRunnable to the fragment's handler, so the work leaves the Timer
 * thread and reaches the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

class FragmentTimerTask extends TimerTask
{

    final DiagnosticFragment fragment;
    final Handler handler;

    FragmentTimerTask(DiagnosticFragment diagnosticFragment, Handler handler)
    {
        super();
        fragment = diagnosticFragment;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        handler.post(new PostToUiRunnable(this));

    }
}
