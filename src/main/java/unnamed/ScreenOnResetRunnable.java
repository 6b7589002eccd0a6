package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;
import android.view.WindowManager;

class ScreenOnResetRunnable implements Runnable {
    final TimerUiPosterB poster;

    ScreenOnResetRunnable(TimerUiPosterB poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        try {
            // 128 = FLAG_KEEP_SCREEN_ON
            AppGlobals.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The idle timer may be null; cancelling it stops any further scheduled runs.
            if (PhoneMainActivity.getIdleTimer() != null) {
                PhoneMainActivity.getIdleTimer().cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
