/*
 * Holds a socket address with an index and a timestamp; all three fields stay public and mutable.
 */
package app.feed;

import java.net.InetSocketAddress;

public final class ConnectAddress {

    public InetSocketAddress address;
    public int index;
    public long timestamp;

    public ConnectAddress(InetSocketAddress address, int index, long timestamp) {
        this.address = address;
        this.index = index;
        this.timestamp = timestamp;
    }
}
