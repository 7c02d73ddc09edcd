/*
 * Holds two lazily created values, each built from its own string-table entry.
 */
package app.feed;

public final class FeedLazySettingSix {
    public static final LazyFactoryValue lazyValueOne = LazyFactory.lazy(StringTable.get(378));
    public static final LazyFactoryValue lazyValueTwo = LazyFactory.lazy(StringTable.get(377));
}
