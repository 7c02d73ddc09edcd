/*
 * Lazily builds a boolean setting from one string-table entry and unboxes it on read.
 */
package app.feed;

public final class FeedBoolSettingOne {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(357));

    public static boolean getValue() {
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
