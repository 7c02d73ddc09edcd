/*
 * Chooses between the split preload and the single-request feed preload, optionally on a
 * background executor.
 */
package app.feed;

public final class FeedPreloadHelper {

    public static boolean isEnabled() {
        return (Boolean) FeedPreloadSettings.preloadEnabled.getValue();
    }

    public static void preloadIfEnabled() {
        if (!FeedPreloadGate.enabled) return;

        ThreadPools.getExecutor().execute(PreloadRunnableA.INSTANCE);
    }

    public static void preloadFeed() {
        // The split path needs both flags to pass and markNewUserExposure(true) to return false.
        // That call is made only when the flags pass.
        if (startupFlag.enabled && !IntSettingFlags.isFlagZero && !ProfileFeedUrlMatcher.markNewUserExposure(true)) {
            FeedPreloadState.INSTANCE.start();
        } else {
            FeedPreloadManager.INSTANCE.fetchIfNeeded();
        }
    }
}
