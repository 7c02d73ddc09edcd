/*
 * Checks whether the device has a global IPv6 source address and stores the answer in a shared
 * flag that HttpDnsRequestTask reads when building its query.
 */
package app.feed;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

public class Ipv6ProbeTask extends TimedTask {
    /**
     * Starts false, so queries sent before the first probe report IPv6 as unavailable.
     */
    public static final AtomicBoolean ipv6Available = new AtomicBoolean(false);

    public static boolean probeIpv6() {
        boolean usable;
        SystemClock.elapsedRealtime();
        DatagramSocket datagramSocket;
        try {
            datagramSocket = new DatagramSocket();
        } catch (IOException e) {
            // Failing to open a socket counts as no IPv6.
            return false;
        }
        try {
            // Connecting a UDP socket sends nothing; it only picks the local source address
            datagramSocket.connect(new InetSocketAddress("2001:4860:4860::8888", 53));
            InetAddress localAddress = datagramSocket.getLocalAddress();
            if (!(localAddress instanceof Inet6Address)) {
                usable = false;
            } else {
                // Usable only for a non-link-local IPv6 source address that is not within
                // 2001:0000::/32.
                byte[] addr = localAddress.getAddress();
                // Each ^ true negates its operand, so both the link-local test and the prefix test
                // must be false.
                usable = (localAddress.isLinkLocalAddress() ^ true) & ((addr[0] == 0x20 && addr[1] == 0x01 && addr[2] == 0 && addr[3] == 0) ^ true);
            }
            // The socket is closed on every path, including before unexpected errors are rethrown.
            datagramSocket.close();
            return usable;
        } catch (IOException e) {
            // A connect failure, such as having no IPv6 route, means unavailable.
            datagramSocket.close();
            return false;
        } catch (Throwable th) {
            datagramSocket.close();
            throw th;
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        ipv6Available.set(probeIpv6());
    }
}
