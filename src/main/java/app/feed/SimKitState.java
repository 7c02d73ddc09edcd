package app.feed;

/**
 * Whether the player kit drives the feed's video containers; read once from config.
 */
public final class SimKitState {
    public static final boolean enabled = ConfigManager2.getInt(false, "sim_kit_enable", 0) == 1;

    private SimKitState() {
    }
}
