package app.feed;

/**
 * Accepts an item whose stored data parses to an aweme the feed may show (see
 * FeedCacheUtils.isValidItem).
 */
public final class AwemeValidRule implements FeedFilter {
    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        return FeedCacheUtils.isValidItem(videoCacheItem.getAweme());
    }
}
