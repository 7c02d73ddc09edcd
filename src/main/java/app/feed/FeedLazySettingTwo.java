/*
 * Holds a single lazily created value built from one string-table entry.
 */
package app.feed;

public final class FeedLazySettingTwo {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(359));
}
