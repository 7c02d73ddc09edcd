package app.feed;

public final class FeedConfig {
    public boolean enabled;
    public int maxCount;
    public int pageSize;
    public long lastUpdateTime;
    public String feedType;
    public int refreshCount;
    public int startPage;
    {
        feedType = "homepage_hot";
        startPage = 1;
    }
}
