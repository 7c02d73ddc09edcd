/*
 * Singleton that obtains the system WifiP2pManager and one Channel bound to the main looper with
 * no channel listener; removeGroup forwards to the manager with that channel, and the given
 * listener's callback reports the outcome.
 */
package app.feed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

public class WifiP2pHelper {
    // wifi direct manager
    public WifiP2pManager wifiP2pManager;
    public WifiP2pManager.Channel channel;
    public volatile static WifiP2pHelper instance;

    public WifiP2pHelper(Context context) {
        // On a device without Wi-Fi Direct the service can be null, and initialize below then
        // throws NullPointerException.
        wifiP2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        channel = wifiP2pManager.initialize(context,context.getMainLooper(),null);
    }

    public static WifiP2pHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiP2pHelper.class) {
                if (instance == null) {
                    instance = new WifiP2pHelper(context);
                }
            }
        }
        return instance;
    }

    public final void removeGroup(WifiP2pManager.ActionListener listener) {
        wifiP2pManager.removeGroup(channel,listener);
    }
}
