/*
 * Callback for network connectivity changes and for refresh requests.
 */
package unnamed;

import android.net.NetworkInfo;

public interface NetworkStateListener {
    void onNetworkChanged(NetworkInfo networkInfo);
    void onRefresh();
}
