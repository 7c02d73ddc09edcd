package app.feed;

public final class DebugHelper {
    /**
     * Built once when the class is loaded, so the channel check runs only at that time.
     */
    public static final FeatureFlags3 instance = new FeatureFlags3((byte) 0);
}
