package app.feed;

public final class FeedLazySettingFive {
    /**
     * Holds two lazy values with no converting getter.
     */
    public static final LazyValue3 lazyValueOne = LazyFactory.lazy(StringTable.get(376));
    public static final LazyValue3 lazyValueTwo = LazyFactory.lazy(StringTable.get(375));
}
