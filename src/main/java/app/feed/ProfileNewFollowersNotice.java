/*
 * Reads the "profile_new_followers_notice" setting once, then answers from a static cache. Later
 * config changes are not seen for the rest of the process.
 */
package app.feed;

public final class ProfileNewFollowersNotice {
    public static Integer cachedNoticeFlag;

    public static final boolean isNewFollowersNoticeEnabled() {
        Integer num = cachedNoticeFlag;
        int i;
        if (num != null) {
            i = num;
        } else {
            LayeredConfigManager.getInstance();
            // Defaults to 0, so a missing setting means disabled. Any nonzero value enables it.
            i = LayeredConfigManager.getInt(true, "profile_new_followers_notice", 0);
            cachedNoticeFlag = i;
        }
        return i != 0;
    }
}
