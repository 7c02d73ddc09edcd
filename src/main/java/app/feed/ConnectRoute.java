package app.feed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/** One way to reach an address: the proxy to go through and the socket address to connect to. */
public final class ConnectRoute {
    public final ConnectionPoolAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ConnectRoute(ConnectionPoolAddress address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }
}
