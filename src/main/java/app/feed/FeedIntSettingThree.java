/*
 * Builds lazy setting values from string-table entries, and getValue unboxes lazyValueThree as an
 * int. The field initializer creates lazyValueThree before the static block builds the others.
 */
package app.feed;

public final class FeedIntSettingThree {
    public static final LazyFactoryValue lazyValueThree = LazyFactory.lazy(StringTable.get(364));
    public static final LazyFactoryValue lazyValueOne;
    public static final LazyFactoryValue lazyValueTwo;

    static {
        // Created but not kept
        LazyFactory.lazy(StringTable.get(361));
        lazyValueOne = LazyFactory.lazy(StringTable.get(362));
        lazyValueTwo = LazyFactory.lazy(StringTable.get(363));
    }

    public static int getValue() {
        return ((Number) lazyValueThree.getValue()).intValue();
    }
}
