/*
 * Network types as bit flags with NET_ALL as 0, so ORing NET_WIFI and NET_4G flag values gives 9.
 */
package app.feed;

public enum NetworkFilter {
    NET_ALL(0),
    NET_WIFI(1),
    NET_2G(2),
    NET_3G(4),
    NET_4G(8),
    NET_5G(16),
    NET_ETHERNET(32),
    NET_BLUETOOTH(64),
    NET_UNKNOWN(128),
    NET_NONE(256);

    public final int flagValue;

    NetworkFilter(int value) {
        this.flagValue = value;
    }
}
