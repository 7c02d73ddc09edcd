package app.feed;

public final class RecCardConfig {

    public static final int getMinCoverCount() {
        ConfigManager2.getInstance();

        // Falls back to 1 when rec_user_big_card_min_cover_count has no value.
        return ConfigManager2.getInt(true, "rec_user_big_card_min_cover_count", 1);
    }
}
