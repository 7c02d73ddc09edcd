/*
 * Holds three lazily built setting values, and hasFlag tests bits of the third one.
 */
package app.feed;

public final class FeedFlagSetting {
    public static final LazyFactoryValue lazyValueOne = LazyFactory.lazy(StringTable.get(391));
    public static final LazyFactoryValue lazyValueTwo = LazyFactory.lazy(StringTable.get(392));
    public static final LazyFactoryValue flagsValue = LazyFactory.lazy(StringTable.get(393));

    public static boolean hasFlag(int flag) {
        // Every bit of flag must be set: flags 6 with flag 2 gives 6&2=2, true; flag 3 gives 2,
        // false.
        return (((Number) flagsValue.getValue()).intValue() & flag) == flag;
    }
}
