/*
 * Holds one prefetched friends feed response and its timestamp, both null after construction.
 * Equality, hashing and toString compare the pair through values(). The static lazy value is
 * shared by every instance.
 */
package app.feed;

import java.util.Objects;

public final class PrefetchFeedCache {
    /**
     * A boxed Long, so it can be null, as it is after construction.
     */
    public Long timestamp;
    public FriendsFeedResponse feed;
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get$arr$(496));

    public PrefetchFeedCache() {
        this.timestamp = null;
        this.feed = null;
    }

    private Object[] values() {
        return new Object[]{this.timestamp, this.feed};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrefetchFeedCache)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PrefetchFeedCache) other).values(), this.values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("FriendsTabRepo$PrefetchFeedCache:%s,%s", this.values());
    }
}
