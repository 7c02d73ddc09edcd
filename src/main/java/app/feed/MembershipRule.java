/*
 * Feed filter of type 6 that accepts an item only if its id appears among the ids stored for its
 * source.
 */
package app.feed;

public final class MembershipRule implements FeedFilter {
    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        return CollectionReadUtils.contains((Iterable) FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds(videoCacheItem.source)), (Object) videoCacheItem.id);
    }
}
