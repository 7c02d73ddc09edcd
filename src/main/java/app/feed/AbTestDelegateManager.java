package app.feed;

/** Experiment flag read by the profile recommend card before it fetches. */
public final class AbTestDelegateManager {
    /** True lets the card load without first finding a followed account in the local cache. */
    public static boolean getAbFlagBool() {
        return ConfigManager2.getBoolean(true, "profile_rec_user_skip_following_check", false);
    }
}
