package app.feed;

/**
 * The key that keeps per-user data-saver state apart: the signed-in user's uid, or "" when nobody
 * is signed in.
 */
public final class UserKeyProvider {
    private UserKeyProvider() {
    }

    public static String getUserKey() {
        String uid = ConfigCenter.instance.getCurrentUserId();
        return uid == null ? "" : uid;
    }

    /** Today's key, the local date as yyyyMMdd; callers parse it as the day number. */
    public static String getKey() {
        return DayKeyUtil.getTodayKey();
    }
}
