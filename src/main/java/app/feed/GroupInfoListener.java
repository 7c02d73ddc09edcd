/*
 * Receives the reply to the requestGroupInfo call that P2pHandler makes on message 2. It posts the
 * group to the adapter's handler as message 3, and P2pHandler hands message 3 on to each
 * P2pGroupListener.
 */
package app.feed;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

public final class GroupInfoListener implements WifiP2pManager.GroupInfoListener {
    public P2pAdapter manager;

    public GroupInfoListener(P2pAdapter p2pAdapter) {
        this.manager = p2pAdapter;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.GroupInfoListener
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_GROUP_INFO_AVAILABLE msg. WifiP2pGroup:" + wifiP2pGroup);
        P2pAdapterUtils.sendMessage(this.manager.handler, 3, wifiP2pGroup);
    }
}
