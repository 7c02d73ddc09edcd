package app.feed;

public final class FeedConfig {
    public boolean enabled;
    public int maxCount;
    public int pageSize;
    public long lastUpdateTime;
    public String feedType;
    public int refreshCount;
    public int startPage;
    /** Session counters reported with the feed's misc log. */
    public String enterFrom;
    public long enterTime;
    public int autoRefreshTimes;
    public int manualRefreshTimesOther;
    public int manualRefreshTimesRefresh;
    public int isContent;
    public int playCount;
    public int retryCount;
    {
        feedType = "homepage_hot";
        startPage = 1;
    }

    /**
     * Plain stand-in for the settings-server switch of the J234 player, sent with the cache feed
     * request: its key appears nowhere in the tree, so it answers its absent state (off).
     */
    public static boolean useJ234PlayerEnable() {
        return false;
    }
}
