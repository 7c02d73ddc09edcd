/*
 * Reads the minimum cover count for the recommended-user big card from layered config, defaulting
 * to 1.
 */
package app.feed;

public final class RecCardConfig {

    public static final int getMinCoverCount() {
        LayeredConfigManager.getInstance();

        return LayeredConfigManager.getInt(true, "rec_user_big_card_min_cover_count", 1);
    }
}
