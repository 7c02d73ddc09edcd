/*
 * Shared singleton banner state with no resources and no callback, chosen once a ready user list
 * exists.
 */
package app.feed;

public final class NearbyBannerHiddenState extends NearbyBannerConfig {
    public static final NearbyBannerHiddenState INSTANCE;

    static {
        INSTANCE = new NearbyBannerHiddenState();
    }

    public NearbyBannerHiddenState() {
        super(null, null, null, null, false, 31);
    }
}
