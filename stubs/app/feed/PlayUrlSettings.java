package app.feed;

/**
 * Plain stand-in for the server settings that let the feed cache take its video URL from the
 * player kit instead of the first play address: no key or value of these settings exists in this
 * project, so both answer off and FeedCacheWriter uses the first play address.
 */
public final class PlayUrlSettings {
    private PlayUrlSettings() {
    }

    /** Always take the player kit's URL. */
    public static boolean useSimKitUrl() {
        return false;
    }

    /** Take the player kit's URL when the kit is ready. */
    public static boolean useSimKitUrlIfReady() {
        return false;
    }
}
