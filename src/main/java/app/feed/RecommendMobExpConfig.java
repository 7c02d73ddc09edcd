package app.feed;

public final class RecommendMobExpConfig {
    public static final boolean isRecommendMobExpEnabled() {
        ConfigManager2.getInstance();
        // Defaults to false when the key is unset.
        return ConfigManager2.getBoolean(true, "recommend_mob_exp", false);
    }
}
