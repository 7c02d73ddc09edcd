package app.feed;

public final class GpuFlags {
    public static final LazyValue modeValue;
    /** Whether the GPU boost is on; a Jato boost in mode one turns it off. */
    public static boolean boostEnabled;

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
