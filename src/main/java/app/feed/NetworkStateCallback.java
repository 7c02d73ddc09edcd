/*
 * Translates connectivity callbacks into notifier codes: onAvailable sends 0 and onLost sends 1,
 * and repeats of the current code are dropped downstream.
 */
package app.feed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        super.onAvailable(network);
        NetworkChangeNotifier.dispatchNetworkChange(0);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        super.onLost(network);
        NetworkChangeNotifier.dispatchNetworkChange(1);
    }
}
