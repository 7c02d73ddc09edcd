package app.feed;

/**
 * The settings of the layout preloader: whether it is on, keeps inflated layouts for later,
 * warms up at start, and how many threads inflate ahead of time.
 */
public class ToolConfig {
    public final boolean enabled;
    public final boolean cacheEnabled;
    public final boolean warmUpEnabled;
    public final boolean optimizeEnabled;
    public final boolean debugEnabled;
    public final int threadCount;

    public ToolConfig(ToolConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.cacheEnabled = builder.cacheEnabled;
        this.warmUpEnabled = builder.warmUpEnabled;
        this.optimizeEnabled = builder.optimizeEnabled;
        this.debugEnabled = builder.debugEnabled;
        this.threadCount = builder.threadCount;
    }
}
