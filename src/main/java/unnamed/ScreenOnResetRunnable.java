package unnamed;

import com.telvetor.oneconnect.PhoneMainActivity;

class ScreenOnResetRunnable implements Runnable {
    final TimerUiPosterB poster;

    ScreenOnResetRunnable(TimerUiPosterB poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        try {
            // 128 = FLAG_KEEP_SCREEN_ON
            AppGlobals.window.clearFlags(128);
            // The idle timer may be null; cancelling it stops any further scheduled runs.
            if (PhoneMainActivity.getIdleTimer() != null) {
                PhoneMainActivity.getIdleTimer().cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
