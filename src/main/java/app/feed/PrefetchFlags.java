package app.feed;

public final class PrefetchFlags {
    public static final LazyValue boolFlag;
    public static final LazyValue intFlag;
    public static final LazyValue longFlag;

    static {
        boolFlag = LazyFactory.create(ConstantArrayLookup.get(599));
        longFlag = LazyFactory.create(ConstantArrayLookup.get(598));
        intFlag = LazyFactory.create(ConstantArrayLookup.get(600));
    }

    /**
     * The value must be a Boolean. Another type throws ClassCastException, and null throws
     * NullPointerException on unboxing.
     */
    public static boolean isBoolFlag() {
        return (Boolean) boolFlag.getValue();
    }

    /**
     * Any Number is accepted and truncated by longValue.
     */
    public static long getLongFlag() {
        return ((Number) longFlag.getValue()).longValue();
    }
}
