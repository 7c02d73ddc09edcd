/*
 * Lazily builds one int setting from a string-table entry, unboxed on read.
 */
package app.feed;

public final class FeedIntSettingTwo {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(355));

    public static int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
