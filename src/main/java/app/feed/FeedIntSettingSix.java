/*
 * Lazily builds one int setting from a string-table entry, unboxed on read.
 */
package app.feed;

public final class FeedIntSettingSix {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(386));

    public static int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
