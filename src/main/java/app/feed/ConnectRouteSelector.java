package app.feed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * The routes of a stream allocation's address: one direct route to each of its given IPs, on the
 * address's port. With no IPs given there are no routes.
 */
public final class ConnectRouteSelector {
    public final ConnectionPoolAddress address;
    public final String[] ips;

    public ConnectRouteSelector(ConnectionPoolAddress address, String[] ips) {
        this.address = address;
        this.ips = ips;
    }

    /** A new list on each call; an IP that does not parse is left out. */
    public List<ConnectRoute> routes() {
        List<ConnectRoute> routes = new ArrayList<>();
        if (ips == null) {
            return routes;
        }
        for (String ip : ips) {
            try {
                InetSocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName(ip), address.url.port);
                routes.add(new ConnectRoute(address, Proxy.NO_PROXY, socketAddress));
            } catch (UnknownHostException e) {
                // Skipped: only usable addresses are routes.
            }
        }
        return routes;
    }
}
