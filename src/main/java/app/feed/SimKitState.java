package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

/** Whether the player kit drives the feed's video containers, and whether it is ready. */
public final class SimKitState {
    /**
     * Plain stand-in for the settings-server switch of the player kit driving the feed's video
     * containers: its key appears nowhere in the tree, so it answers its absent state (off).
     */
    public static final boolean enabled = false;

    private SimKitState() {
    }

    /** Whether the player kit has finished setting up, so it can hand out play URLs. */
    public static boolean isReady() {
        return SimKitServiceLocator.getService().isInitialized();
    }
}
