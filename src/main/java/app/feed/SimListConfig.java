package app.feed;

/**
 * Config switch: the feed plays through the player kit's list (one player list per page) instead of the single player.
 */
public final class SimListConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "sim_kit_list_enable", 0) == 1);

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private SimListConfig() {
    }
}
