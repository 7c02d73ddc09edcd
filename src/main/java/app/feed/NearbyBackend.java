/*
 * Defines the nearby P2P transport: its lifecycle and configuration, advertising, scan and
 * transfer listeners, a peer filter, and the connection and transfer calls that Peer and other
 * callers route through it.
 */
package app.feed;

import android.content.Context;

public interface NearbyBackend {
    void initialize(Context context);
    void release(Context context);
    boolean configure(Context context, NearbyP2pServiceConfig config);
    boolean advertise(AdvertisingData data);
    void stop();
    void setTransferListener(TransferListener listener);
    void setScanListener(ScanListener listener);
    void setPeerFilter(PeerFilter filter);
    void disconnect(Peer peer, int reason);
    Transmission requestConnection(Peer peer, TransferParams params);
    Transmission findTransmission(String identifier);
    Transfer startTransfer(TransferParams params, Endpoint endpoint);
}
