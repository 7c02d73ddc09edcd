package app.feed;

/** Holds the default plugin instance */
public final class PluginHolder {
    /**
     * One shared instance created at class load and reused by every reader.
     */
    public static final LoggingSparkPluginBase defaultPlugin = new DefaultSparkPlugin();

}
