package app.feed;

public final class GpuFlags {
    public static final LazyValue modeValue;

    static {
        modeValue = LazyFactory.create(ConstantArrayLookup.get(604));
    }

    /**
     * Compares after intValue truncation, so a Double 1.5 also counts as mode one.
     */
    public static boolean isModeOne() {
        return ((Number) modeValue.getValue()).intValue() == 1;
    }
}
