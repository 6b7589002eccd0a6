package unnamed;

import android.util.Log;

/**
 * Static trace log. Lines go to logcat under the AppLog tag, where the Log screen reads them.
 */
public class AppLog {
    private static final String TAG = AppLog.class.getSimpleName();

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
