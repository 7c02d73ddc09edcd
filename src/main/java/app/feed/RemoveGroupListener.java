/*
 * Receives the result of removing the current Wi-Fi Direct group, as requested by P2pAdapter at
 * construction and before each group-create retry. Both outcomes are only logged.
 */
package app.feed;

import android.net.wifi.p2p.WifiP2pManager;

public final class RemoveGroupListener implements WifiP2pManager.ActionListener {
    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onFailure(int i) {
        LogFormat.formatLog("P2pAdapter", "p2p remove group message failed, reason = " + i);
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onSuccess() {
        LogFormat.formatLog("P2pAdapter", "p2p remove group message to fw success!");
    }
}
