package app.feed;

/**
 * Reads the one-tap login sync state kept in OneTapStore's repository: when the last sync ran
 * ("last_sync_time"), how many offers went unanswered ("un_login_times") and the cached package.
 */
public final class LoginSyncStore {
    /** The least time between two syncs, in ms (one day). */
    public static final long SYNC_INTERVAL = 24L * 60 * 60 * 1000;
    /** Within this time of the last sync a cached package counts as pending, in ms (one hour). */
    public static final long RETRY_INTERVAL = 60L * 60 * 1000;

    private LoginSyncStore() {
    }

    public static long getLastSyncTime() {
        return OneTapStore.getPrefs().getLong("last_sync_time", 0L);
    }

    public static int getUnLoginTimes() {
        return OneTapStore.getPrefs().getInt("un_login_times", 0);
    }

    public static LoginSnapshot snapshot() {
        return new LoginSnapshot(OneTapStore.getPrefs().getString("pkg_name", null));
    }
}
