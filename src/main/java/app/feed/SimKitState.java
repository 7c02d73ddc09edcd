package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

/**
 * Whether the player kit drives the feed's video containers; read once from config.
 */
public final class SimKitState {
    public static final boolean enabled = ConfigManager2.getInt(false, "sim_kit_enable", 0) == 1;

    private SimKitState() {
    }

    /** Whether the player kit has finished setting up, so it can hand out play URLs. */
    public static boolean isReady() {
        return SimKitServiceLocator.getService().isInitialized();
    }
}
