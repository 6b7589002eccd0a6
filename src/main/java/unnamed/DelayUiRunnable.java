/*
 * Finishes a successful pairing on the UI thread: it stores the current time through AppSettings,
 * sets the page title from the profile's MAC and opens the success fragment.
 */
package unnamed;

import java.util.Calendar;

class DelayUiRunnable implements Runnable {

    final DelayRunnable delayRunnable;

    DelayUiRunnable(DelayRunnable nargs) {
        delayRunnable = nargs;
    }

    @Override
    public void run() {
        try {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            AppSettings.getInstance(delayRunnable.delayTask.fragment.activity).setAddExtenderTime(currentTimeMillis);

            AppGlobals.pageTitle = delayRunnable.delayTask.fragment.profile.getMAC();

            delayRunnable.delayTask.fragment.navigator.showFragment(FragmentId.AddEXTENDERSUCCESSFRAGMENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
