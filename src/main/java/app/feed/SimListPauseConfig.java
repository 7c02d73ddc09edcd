package app.feed;

/**
 * Config switch: the player kit list pauses with the page.
 */
public final class SimListPauseConfig {
    public static final LazyValue<Boolean> enabled =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "sim_kit_list_pause_enable", false));

    private SimListPauseConfig() {
    }
}
