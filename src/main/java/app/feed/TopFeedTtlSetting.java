package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The topfeed_cache_default_ttl setting: how many seconds a cached top-feed ad stays valid when
 * the ad names no time to live of its own. Unset, such ads expire at once.
 */
public final class TopFeedTtlSetting {
    private TopFeedTtlSetting() {
    }

    public static long getValue() {
        return SettingsManager.getLong("topfeed_cache_default_ttl", 0L);
    }
}
