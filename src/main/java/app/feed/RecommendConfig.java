package app.feed;

/**
 * Where the contacts list is requested from: the find-friends contacts page (ContactsActivity,
 * page type "contact"), whose BigCardViewModel refreshes through it; shared through INSTANCE.
 */
public final class RecommendConfig extends RecommendSourceConfig {
    public static final RecommendConfig INSTANCE = new RecommendConfig();

    public RecommendConfig() {
        // Level -2 sits beside the other fixed entries (-1 the profile card, -3 the privacy setting).
        super("contact", "click", -2, (byte) 0);
    }
}
