package app.feed;

/**
 * What a gecko (offline resource package) request needs to know of the app: the access key of
 * the package group, the folder the packages go to (relative to the app's files when
 * isRelativePath), and the app id, version, device id and region sent along.
 */
public final class GeckoCommonParams {
    public final String accessKey;
    public final String offlineDir;
    public final Long appId;
    public final String appVersion;
    public final String deviceId;
    public final String region;
    public final boolean isRelativePath;
    /** The channel the group's files are kept in; null when not set. */
    public String channel;

    public GeckoCommonParams(String accessKey, String offlineDir, Long appId, String appVersion,
                             String deviceId, String region, boolean isRelativePath) {
        this.accessKey = accessKey;
        this.offlineDir = offlineDir;
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.region = region;
        this.isRelativePath = isRelativePath;
    }

    /** Kotlin-style constructor: bits 4 to 32 of mask leave app id, version, device id and region unset. */
    public GeckoCommonParams(String accessKey, String offlineDir, Long appId, String appVersion,
                             String deviceId, String region, boolean isRelativePath, int mask) {
        this(accessKey, offlineDir,
                (mask & 4) != 0 ? null : appId,
                (mask & 8) != 0 ? null : appVersion,
                (mask & 16) != 0 ? null : deviceId,
                (mask & 32) != 0 ? null : region,
                isRelativePath);
    }
}
