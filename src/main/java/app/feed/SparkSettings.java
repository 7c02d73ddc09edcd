package app.feed;

/**
 * The settings of the hybrid (Spark) container.
 */
public final class SparkSettings {
    private static final SparkSettings instance = new SparkSettings();

    /** The channel's configuration; HybridWebViewClient reads it as a ChannelHandler. */
    public Object channelConfig;
    /** Asked before the web view loads a URL; null when the host set none. */
    public INativeHandler nativeHandler;
    /** Whether SparkContextRegistry holds its contexts strongly instead of by weak reference. */
    public boolean strongContextRefs;

    public static SparkSettings getInstance() {
        return instance;
    }
}
