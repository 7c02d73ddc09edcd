/*
 * Handles the result of the createGroup request from P2pAdapter. Success resets createRetryCount
 * to 0. On failure, while the count is at most 5, it removes the current group and then starts a
 * DispatchRunnable built from this listener and the value 2 on a new thread.
 */
package app.feed;

import Y.DispatchRunnable;

import android.net.wifi.p2p.WifiP2pManager;

public final class CreateGroupListener implements WifiP2pManager.ActionListener {
    public final P2pAdapter manager;

    public CreateGroupListener(P2pAdapter p2pAdapter) {
        this.manager = p2pAdapter;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onFailure(int i) {
        P2pAdapter p2pAdapter = this.manager;
        // Once createRetryCount exceeds 5, a failure is dropped without logging. The count itself
        // is not changed here.
        if (p2pAdapter.createRetryCount <= 5) {
            LogFormat.formatLog("P2pAdapter", "p2p group create failed, reason = " + i + ", and retry create p2p group, retry count: " + this.manager.createRetryCount);
            this.manager.removeGroup();
            new Thread(new DispatchRunnable(this, 2)).start();
        }
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onSuccess() {
        this.manager.createRetryCount = 0;
        LogFormat.formatLog("P2pAdapter", "p2p group create message send to fw success!");
    }
}
