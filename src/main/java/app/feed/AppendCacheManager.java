package app.feed;

/**
 * Whether a fetched recommend page is marked as a cache append (FeedItemList.appendCache). The
 * fetch callable asks it after each recommend request; nothing in the tree turns it on, so pages
 * are left unmarked.
 */
public final class AppendCacheManager {
    private static final AppendCacheManager INSTANCE = new AppendCacheManager();

    public boolean enabled;
    public boolean appendCache;

    public static AppendCacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getAppendCache() {
        return appendCache;
    }
}
