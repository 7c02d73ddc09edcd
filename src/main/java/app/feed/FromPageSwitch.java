package app.feed;

/** The follow "from_page" switch, as the feed's follow button asks for it. */
public final class FromPageSwitch {
    private FromPageSwitch() {
    }

    public static boolean isEnabled() {
        return FollowFromPageFeatureFlags.isEnabled();
    }
}
