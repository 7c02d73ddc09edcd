/*
 * Holds one shared NetworkQualityMonitor, created on this class's first initialization.
 */
package app.feed;

public final class NetworkQualityHolder {
    public static final NetworkQualityMonitor instance = new NetworkQualityMonitor();
}
