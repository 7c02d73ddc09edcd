/*
 * Turns p2p scan results into peer lists for the heartbeat handler on the main looper. Each scan
 * replaces both lists. peerEntries gets every endpoint with a non-empty device name, and
 * connectedPeers gets those whose normalized user id is also non-empty. The handler is then given
 * one pending refresh message timed at its last tick. isSessionActive reports whether the transfer
 * helper has discovery enabled.
 */
package app.feed;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class P2pPeerTracker implements ScanListener {
    public static final int MESSAGE_REFRESH_PEERS = -46438526;
    public static WeakReference<P2pPeerTracker> instanceRef;
    public final NearbyItemListener peerSource;
    public final UserInfo sessionSource;
    public final NearbyHeartbeatHandler handler;
    /**
     * Copy-on-write, so iterating from another thread does not throw while a scan swaps the
     * contents.
     */
    public final CopyOnWriteArrayList<NearbyPeerItem> peerEntries = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<NearbyItem> connectedPeers = new CopyOnWriteArrayList<>();

    public P2pPeerTracker(NearbyItemListener peerSource) {
        this.peerSource = peerSource;
        this.sessionSource = NearbyTransferUtils.getTransferHelper();
        this.handler = new NearbyHeartbeatHandler(this, Looper.getMainLooper());
    }

    @Override
    public void onScanResult(NearbyP2pScanResult result) {
        List<NearbyPeerItem> peers = new ArrayList<>();
        List<NearbyItem> items = new ArrayList<>();
        for (Endpoint endpoint : result.endpoints) {
            AdvertisingData data = endpoint.getAdvertisingData();
            String name = data != null ? data.deviceName : null;
            // Endpoints without advertising data or with an empty name are dropped from both
            // lists; a name that normalizes to empty is kept in peerEntries only.
            if (name != null && name.length() != 0) {
                peers.add(new NearbyPeerItem(name, endpoint));
                String normalized = UserIdUtils.normalizeUid(name);
                if (normalized != null && normalized.length() != 0) {
                    items.add(new NearbyItem(normalized, endpoint));
                }
            }
        }
        connectedPeers.clear();
        connectedPeers.addAll(items);
        peerEntries.clear();
        peerEntries.addAll(peers);
        // Removing any pending refresh first means a burst of scan results leaves one queued
        // message; a lastTickTime already in the past makes it due at once.
        handler.removeMessages(MESSAGE_REFRESH_PEERS);
        handler.sendEmptyMessageAtTime(MESSAGE_REFRESH_PEERS, handler.lastTickTime);
    }

    @Override
    public void onScanError(int errorCode) {
    }

    /**
     * Always false when no transfer helper was available at construction, since sessionSource is
     * fixed then.
     */
    public boolean isSessionActive() {
        UserInfo settings = this.sessionSource;
        return settings != null ? settings.isDiscoveryEnabled() : false;
    }
}
