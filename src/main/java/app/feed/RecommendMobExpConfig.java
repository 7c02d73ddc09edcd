/*
 * Returns the "recommend_mob_exp" boolean, with false as the fallback.
 */
package app.feed;

public final class RecommendMobExpConfig {
    public static final boolean isRecommendMobExpEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "recommend_mob_exp", false);
    }
}
