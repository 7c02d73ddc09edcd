package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Home feed page settings.
 */
public final class FeedPageHolder {
    private FeedPageHolder() {
    }

    /** Whether the home window drops its background once its content is up (the overdraw setting). */
    public static boolean shouldClearBackground() {
        return SettingsManager.getBoolean("ultra_overdraw_opt1", false);
    }

    /** The feed page the player last reported as current (kept in PageHolder), or null. */
    public static AbsFeedFragment getCurrentFeed() {
        return PageHolder.getPage();
    }

    /** True while the home feed page is in front. */
    public static boolean isFeedPage() {
        return CurrentFeedPageHelper.isActive();
    }
}
