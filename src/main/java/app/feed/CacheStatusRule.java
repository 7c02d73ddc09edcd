/*
 * Feed filter of type 6 that accepts items whose source CacheTypes treats as an ads type.
 */
package app.feed;

public final class CacheStatusRule implements FeedFilter {
    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        return CacheTypes.isAdsType(videoCacheItem.source);
    }
}
