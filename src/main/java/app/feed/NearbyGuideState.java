package app.feed;

/**
 * Whether the nearby entrance guide was shown during this run.
 */
public final class NearbyGuideState {
    public static volatile boolean shown;

    private NearbyGuideState() {
    }
}
