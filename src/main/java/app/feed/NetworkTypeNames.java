/*
 * Maps a network type to a label: WIFI, MOBILE and NONE each have their own label, while the Wi-Fi
 * bands, mobile generations and unknown types all share one fallback.
 */
package app.feed;

public final class NetworkTypeNames {
    public static String getNetworkTypeName(NetworkType type) {
        return type == NetworkType.WIFI ? "wifi" : type == NetworkType.WIFI_24GHZ ? "" : type == NetworkType.WIFI_5GHZ ? "" : type == NetworkType.MOBILE_2G ? "" : type == NetworkType.MOBILE_3G ? "" : type == NetworkType.MOBILE_3G_H ? "" : type == NetworkType.MOBILE_3G_HP ? "" : type == NetworkType.MOBILE_4G ? "" : type == NetworkType.MOBILE_5G ? "" : type == NetworkType.MOBILE ? "mobile" : type == NetworkType.NONE ? "network_not_available" : "";
    }
}
