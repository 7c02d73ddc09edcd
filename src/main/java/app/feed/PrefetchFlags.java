/*
 * Three typed settings from lookup entries. The getters cast to Boolean or go through
 * Number.longValue, and intFlag has no getter here.
 */
package app.feed;

public final class PrefetchFlags {
    public static final LazyValue boolFlag;
    public static final LazyValue intFlag;
    public static final LazyValue longFlag;
    /** The delay between two boot-finish tasks when the shorter flag delay does not apply. */
    public static final LazyValue fallbackDelay;

    static {
        boolFlag = LazyFactory.create(ConstantArrayLookup.get(599));
        longFlag = LazyFactory.create(ConstantArrayLookup.get(598));
        intFlag = LazyFactory.create(ConstantArrayLookup.get(600));
        // An alias: fallbackDelay is the same holder object as intFlag, so both always read the
        // same value.
        fallbackDelay = intFlag;
    }

    public static boolean isBoolFlag() {
        return (Boolean) boolFlag.getValue();
    }

    public static long getLongFlag() {
        return ((Number) longFlag.getValue()).longValue();
    }
}
