package app.feed;

/** Whether recommended-user impressions come from the local impression cache. Off unless the settings turn it on. */
public final class RecSwitch {
    private RecSwitch() {
    }

    public static boolean isEnabled() {
        return LayeredConfigManager.getBoolean(true, "rec_user_impression_cache", false);
    }
}
