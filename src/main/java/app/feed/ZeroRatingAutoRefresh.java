package app.feed;

/**
 * Automatic refresh of the zero-rating entrances: on once the zero-rating service has started.
 * LaunchStateManager records each launch type here and keeps the state from before a hot boot.
 */
public final class ZeroRatingAutoRefresh {
    public static final ZeroRatingAutoRefresh instance = new ZeroRatingAutoRefresh();
    /** The latest boot type passed to LaunchStateManager.onLaunchType. */
    public static volatile int launchType;
    public static volatile boolean state;
    public static volatile boolean savedState;

    public void start() {
        state = true;
    }
}
