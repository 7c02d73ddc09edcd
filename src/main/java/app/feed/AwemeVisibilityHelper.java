/*
 * Answers visibility questions from one lazily read integer mode, gated by
 * VideoVisibilityModeFeatureFlags. While that flag is off, every video counts as visible and
 * nothing counts as restricted. Modes 0 and 2 mean visible to all, and modes 2 and 3 mean
 * restricted, so mode 2 is both.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeVisibilityHelper {
    public static final LazyFactoryValue lazyMode;

    static {
        lazyMode = LazyFactory.create(StringTable.getEntry(75));
    }

    public static boolean isVisibleToAll() {
        if (!VideoVisibilityModeFeatureFlags.enabled) {
            return true;
        }
        if (AwemeVisibilityHelper.getMode() != 0 && AwemeVisibilityHelper.getMode() != 2) {
            return false;
        }
        return true;
    }

    public static boolean isVisibleTo(Aweme aweme) {
        if (!VideoVisibilityModeFeatureFlags.enabled) {
            return true;
        }
        // The owner of a video sees it whatever the mode. For example, with mode 3 this returns
        // true for the owner's own video and false for anyone else's.
        if (AwemeOwnerChecker.isOwnAweme(aweme)) {
            return true;
        }
        if (AwemeVisibilityHelper.getMode() == 0 || AwemeVisibilityHelper.getMode() == 2) {
            return true;
        }
        return false;
    }

    public static boolean isRestricted() {
        if (!VideoVisibilityModeFeatureFlags.enabled) {
            return false;
        }
        if (AwemeVisibilityHelper.getMode() != 2 && AwemeVisibilityHelper.getMode() != 3) {
            return false;
        }
        return true;
    }

    public static int getMode() {
        return ((Number) lazyMode.getValue()).intValue();
    }
}
