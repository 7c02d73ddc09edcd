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
}
