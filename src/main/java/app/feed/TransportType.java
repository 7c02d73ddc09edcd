package app.feed;

/**
 * Represent the type of transport protocol : Bluetooth Gatt, Wifi P2p, Socket
 */
public enum TransportType {
    GATT,
    P2P,
    Socket,
    /**
     * ordinal() follows declaration order, so inserting a constant shifts every later ordinal.
     */
    SocketChannel
}
