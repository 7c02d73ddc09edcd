/*
 * Lazily builds an int setting from one string-table entry and unboxes it on each read.
 */
package app.feed;

public final class FeedIntSettingFive {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(385));

    public static int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
