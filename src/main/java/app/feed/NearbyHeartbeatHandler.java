/*
 * Handler on the given looper that reacts only to peer-refresh messages and ignores all others.
 * For each refresh it records a tick time and pushes the tracker's connected peers to its peer
 * source.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class NearbyHeartbeatHandler extends Handler {
    public long lastTickTime;
    public P2pPeerTracker tracker;

    public NearbyHeartbeatHandler(P2pPeerTracker p2pPeerTracker, Looper looper) {
        super(looper);
        this.tracker = p2pPeerTracker;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == P2pPeerTracker.MESSAGE_REFRESH_PEERS) {
            // Stores the uptime 5000 ms ahead rather than the current time; for example, at uptime
            // 7000 it stores 12000.
            this.lastTickTime = SystemClock.uptimeMillis() + 5000;
            P2pPeerTracker p2pPeerTracker = this.tracker;
            p2pPeerTracker.peerSource.onItemsLoaded(p2pPeerTracker.connectedPeers);
        }
    }
}
