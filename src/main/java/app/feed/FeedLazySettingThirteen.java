package app.feed;

public final class FeedLazySettingThirteen {
    /**
     * Holds two lazy values with no converting getter.
     */
    public static final LazyValue3 lazyValueOne = LazyFactory.lazy(StringTable.get(389));
    public static final LazyValue3 lazyValueTwo = LazyFactory.lazy(StringTable.get(388));
}
