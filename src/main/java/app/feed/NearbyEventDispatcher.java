/*
 * Offers a peer to each filter in NearbyP2pManager.callbacks, and the first one that accepts ends
 * the loop. If none accept, or there are none, the peer is disconnected with code 1.
 */
package app.feed;

import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

public final class NearbyEventDispatcher implements PeerFilter {
    @Override
    public boolean accept(Peer peer) {
        for (PeerFilter c : NearbyP2pManager.callbacks) {
            if (c.accept(peer)) return true;
        }
        NearbyP2pManager.getP2pSdk().disconnect(peer, 1);
        return false;
    }
}
