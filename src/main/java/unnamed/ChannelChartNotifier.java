/*
 * Keeps listeners in insertion order and calls onRefresh2 on each one when notifyListeners runs.
 * Duplicates are kept, and a listener is called once per add.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class ChannelChartNotifier {
    private static final String TAG = ChannelChartNotifier.class.getSimpleName();

    private ArrayList listeners;
    private Context context;

    public ChannelChartNotifier(Context context) {
        listeners = new ArrayList();
        this.context = context;
    }

    public void notifyListeners() {
        // size is re-read on each pass, so a listener added during notification is also called in
        // that same round.
        for(int i = 0;i < this.listeners.size();i++) {
            ((RefreshCallback) this.listeners.get(i)).onRefresh2();
        }

    }

    public void addListener(RefreshCallback listener) {
        listeners.add(listener);
        Log.d(TAG, "wifi channel chart  event listener size = " + listeners.size());
    }
}
