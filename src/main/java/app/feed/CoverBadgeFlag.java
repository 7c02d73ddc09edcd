package app.feed;

/**
 * Whether profile grid cells show the type badge on their cover.
 */
public final class CoverBadgeFlag {
    private CoverBadgeFlag() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getInt(true, "profile_cover_type_badge", 0) > 0;
    }
}
