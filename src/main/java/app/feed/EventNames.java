package app.feed;

/**
 * The measurement service's short event codes and the readable names they stand for, parallel
 * arrays, for debug output.
 */
public final class EventNames {
    public static final String[] CODES = {
        "_cd", "_ae", "_ui", "_ug", "_in", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
        "_nr", "_ou", "_s", "_e", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "_ar", "_vs", "_ep"
    };
    public static final String[] NAMES = {
        "app_clear_data", "app_exception", "app_remove", "app_upgrade", "app_install", "app_update",
        "firebase_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
        "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start",
        "user_engagement", "ad_exposure", "adunit_exposure", "ad_query", "ad_activeview", "ad_impression",
        "ad_click", "ad_reward", "screen_view", "extra_parameter"
    };

    private EventNames() {
    }
}
