package app.feed;

/**
 * The kind of network the device is on. code is the number reported for it in logs and requests
 * (-1 unknown, 0 none); value and type are the same number.
 */
public enum NetworkType {
    UNKNOWN(-1),
    NONE(0),
    MOBILE(1),
    MOBILE_2G(2),
    MOBILE_3G(3),
    WIFI(4),
    MOBILE_4G(5),
    MOBILE_3G_H(6),
    MOBILE_3G_HP(7),
    MOBILE_5G(8),
    WIFI_24GHZ(9),
    WIFI_5GHZ(10);

    public final int code;
    public final int value;
    public final int type;

    NetworkType(int code) {
        this.code = code;
        this.value = code;
        this.type = code;
    }
}
