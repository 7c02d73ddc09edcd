/*
 * Result of buildAddresses: the local p2p IPv4 address and the group owner address, either of
 * which may be null.
 */
package app.feed;

import java.net.InetAddress;

public final class AddressPair {
    public InetAddress address;
    public InetAddress groupOwnerAddress;
}
