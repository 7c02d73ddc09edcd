/*
 * Holds two lazily created values, each built from its own string-table entry.
 */
package app.feed;

public final class FeedLazySettingFive {
    public static final LazyFactoryValue lazyValueOne = LazyFactory.lazy(StringTable.get(376));
    public static final LazyFactoryValue lazyValueTwo = LazyFactory.lazy(StringTable.get(375));
}
