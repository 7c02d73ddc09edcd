/*
 * A NetworkQualityMonitor subclass that adds nothing and ignores its byte argument.
 */
package app.feed;

public final class DefaultNetworkQuality extends NetworkQualityMonitor {
    public DefaultNetworkQuality(byte b) {
    }
}
