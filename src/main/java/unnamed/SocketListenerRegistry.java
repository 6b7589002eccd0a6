/*
 * Keeps SocketChangeListener objects in an insertion-ordered list and logs the list size after
 * each add.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class SocketListenerRegistry {
    private static final String TAG = SocketListenerRegistry.class.getSimpleName();

    private ArrayList listeners;
    private Context context;

    public SocketListenerRegistry(Context context) {
        this.listeners = new ArrayList();
        this.context = context;
    }

    public void addListener(SocketChangeListener listener) {
        listeners.add(listener);
        Log.d(TAG, "socket changed event listener size = " + listeners.size());
    }

    public void removeListener(SocketChangeListener listener) {
        // Removes only the first entry equal to the argument, so a listener added twice stays
        // once; removing an absent listener has no effect.
        listeners.remove(listener);
    }
}
