/*
 * Ends the wait after the 5-minute timeout: it stops the timers, clears scanning and the subtitle,
 * sets toolbarHeight to 1 and opens the fail page.
 */
package unnamed;

class TimeoutUiRunnable implements Runnable {

    final TimeoutRunnable timeoutRunnable;

    TimeoutUiRunnable(TimeoutRunnable nargs) {
        timeoutRunnable = nargs;
    }

    @Override
    public void run() {
        timeoutRunnable.timeoutTask.fragment.cancelTimers();
        AppGlobals.scanning = false;
        AppGlobals.toolbarHeight = 1;
        AppGlobals.subtitle = "";
        timeoutRunnable.timeoutTask.fragment.navigator.showFragment(FragmentId.ADDEXTENDERFAILFRAGMENT);
    }
}
