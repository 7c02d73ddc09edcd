package app.feed;

public final class FeedLazySettingSix {
    /**
     * Holds two lazy values with no converting getter.
     */
    public static final LazyValue3 lazyValueOne = LazyFactory.lazy(StringTable.get(378));
    public static final LazyValue3 lazyValueTwo = LazyFactory.lazy(StringTable.get(377));
}
