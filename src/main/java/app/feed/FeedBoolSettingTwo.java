/*
 * Lazily builds one boolean setting from a string-table entry and returns it unboxed.
 */
package app.feed;

public final class FeedBoolSettingTwo {
    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get(397));

    public static boolean getValue() {
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
