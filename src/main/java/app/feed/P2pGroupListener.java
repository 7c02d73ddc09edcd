/*
 * Callbacks P2pHandler invokes with a new group or its owner's address.
 */
package app.feed;

import android.net.wifi.p2p.WifiP2pGroup;

import java.net.InetAddress;

public interface P2pGroupListener {
    void onP2pGroupAvailable(WifiP2pGroup wifiP2pGroup);

    void onP2pGroupIpAvailable(InetAddress inetAddress);
}
