/*
 * Receives the outcome of the WifiP2pManager.connect call that P2pAdapter.tryConnect sends.
 * Success is only logged. On failure the reason code is logged, and a DispatchRunnable built from
 * this listener and the value 1 runs on a new thread.
 */
package app.feed;

import Y.DispatchRunnable;

import android.net.wifi.p2p.WifiP2pManager;

public final class ConnectActionListener implements WifiP2pManager.ActionListener {
    public final P2pAdapter manager;

    public ConnectActionListener(P2pAdapter p2pAdapter) {
        this.manager = p2pAdapter;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onFailure(int i) {
        LogFormat.formatLog("P2pAdapter", "p2p connect message send to fw failed, reason = " + i + ", after trying connect the group.");
        new Thread(new DispatchRunnable(this, 1)).start();
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onSuccess() {
        LogFormat.formatLog("P2pAdapter", "p2p connect message send to fw success.");
    }
}
