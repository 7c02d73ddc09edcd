package app.feed;

/**
 * Config switch: each feed page keeps its own players in the player kit pool, under the page name.
 */
public final class PlayerPoolConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "player_pool_enable", 0) == 1);

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private PlayerPoolConfig() {
    }
}
