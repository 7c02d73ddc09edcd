/*
 * Holds one BandwidthMonitor built over NetworkQualityHolder's shared quality monitor.
 */
package app.feed;

public final class NetworkMonitorHolder {
    public static final BandwidthMonitor monitor;

    static {
        monitor = new BandwidthMonitor(NetworkQualityHolder.instance);
    }
}
