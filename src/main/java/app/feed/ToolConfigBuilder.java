package app.feed;

/**
 * The settings of the layout preloader, filled in before a ToolConfig is made from them.
 */
public class ToolConfigBuilder {
    public boolean enabled;
    public boolean cacheEnabled;
    public boolean warmUpEnabled;
    public boolean optimizeEnabled;
    public boolean debugEnabled;
    public int threadCount = 1;
}
