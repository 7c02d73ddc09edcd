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

    /** True while the home feed page is in front. */
    public static boolean isFeedPage() {
        return SessionManager2.isActive();
    }
}
