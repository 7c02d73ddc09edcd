package app.feed;

/**
 * The measurement service's short user property codes and the readable names they stand for,
 * parallel arrays, for debug output.
 */
public final class UserPropertyNames {
    public static final String[] CODES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa"};
    public static final String[] NAMES = {
        "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer",
        "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
        "session_user_engagement", "non_personalized_ads"
    };

    private UserPropertyNames() {
    }
}
