/*
 * Scratch holder that buildAddresses fills before copying into an AddressPair.
 */
package app.feed;

import java.net.InetAddress;

public final class MutableAddressPair {
    public InetAddress address;
    public InetAddress groupOwnerAddress;
}
