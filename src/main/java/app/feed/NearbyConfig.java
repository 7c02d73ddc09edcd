package app.feed;

/**
 * Config switch: the nearby feed entrance (and its guide) is offered.
 */
public final class NearbyConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "nearby_feed_entrance", 0) == 1);

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private NearbyConfig() {
    }
}
