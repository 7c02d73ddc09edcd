/*
 * Caches process-wide launch facts: a first-launch timestamp persisted in a Keva repo, a feature
 * flag read once, and a default feed scene. Both lazy getters use a sentinel, -1 or null, to mark
 * a value that has not been read yet, and later calls return the cached field.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class FeedLaunchState {
    public static volatile Boolean featureEnabled = null;
    public static volatile long firstLaunchTime = -1L;

    public static FeedScene defaultScene = FeedScene.FEED;

    public static long getFirstLaunchTime() {
        if (firstLaunchTime == -1L) {
            Keva repo = KevaImpl.getRepo("prefs_feed_check", 0);
            firstLaunchTime = repo.getLong("key_first_launch_time", -1L);
            // When the repo holds no stored value, the time becomes the current clock plus
            // StartTime.timestamp. It is written back so that later launches reuse it.
            if (firstLaunchTime == -1L) {
                firstLaunchTime = System.currentTimeMillis() + StartTime.timestamp;
                repo.storeLong("key_first_launch_time", firstLaunchTime);
            }
        }
        return firstLaunchTime;
    }

    public static boolean isFeatureEnabled() {
        if (featureEnabled == null) {
            boolean value = false;
            try {
                value = ConstantsHolder.DEFAULTS.isEnabled();
            } catch (Exception ignored) {
            }
            featureEnabled = value;
        }
        return featureEnabled;
    }

    public static boolean isNetworkAvailable() {
        // The check runs against the application context held in AppEnvironmentHolder.
        return NetworkTypeResolver.isNetworkAvailable(AppEnvironmentHolder.application);
    }
}
