/*
 * Holds one shared DefaultNetworkQuality, created when this class first initializes.
 */
package app.feed;

public final class DefaultQualityHolder {
    public static final DefaultNetworkQuality instance = new DefaultNetworkQuality((byte) 0);
}
