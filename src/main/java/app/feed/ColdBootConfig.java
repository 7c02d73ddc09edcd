package app.feed;

/**
 * Config switch: the cold boot launch state ends when the feed first pauses.
 */
public final class ColdBootConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "cold_boot_launch_state_opt", 0) == 1);

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private ColdBootConfig() {
    }
}
