/*
 * Holds three lazily built values from string-table entries, but getValue unboxes only the third,
 * lazyValueThree, as an int.
 */
package app.feed;

public final class FeedIntSettingFour {
    public static final LazyFactoryValue lazyValueOne = LazyFactory.lazy(StringTable.get(371));
    public static final LazyFactoryValue lazyValueTwo = LazyFactory.lazy(StringTable.get(372));
    public static final LazyFactoryValue lazyValueThree = LazyFactory.lazy(StringTable.get(373));

    public static int getValue() {
        return ((Number) lazyValueThree.getValue()).intValue();
    }
}
