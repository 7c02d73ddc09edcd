package app.feed;

/**
 * The string fields start as "" rather than null. Instances are held in the shared pool from
 * TrafficStatePoolHolder.
 */
public final class TrafficSnapshot {
    public long bytes;
    public long durationMs;
    public long endTime;
    public boolean foreground;
    public String netType = "";
    public String pageUrl = "";
    public String sceneName = "";

    /**
     * Created lazily, so the pool exists only once something asks for it.
     */
    public static final LazyValue3 poolHolder = LazyFactory.create(LambdaPool.get(806));

    public String processName = "";
    public boolean wifi;
    public long startTime;
    public String channel = "";
}
