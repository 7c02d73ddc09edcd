/*
 * Holds two lazily created values, each one built from its own string-table entry.
 */
package app.feed;

public final class FeedLazySettingThirteen {
    public static final LazyFactoryValue lazyValueOne = LazyFactory.lazy(StringTable.get(389));
    public static final LazyFactoryValue lazyValueTwo = LazyFactory.lazy(StringTable.get(388));
}
