/*
 * Lazily builds a value from a string-table entry and returns it as a long.
 */
package app.feed;

public final class FeedLongSettingFive {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(396));

    public static long getValue() {
        return ((Number) lazyValue.getValue()).longValue();
    }
}
