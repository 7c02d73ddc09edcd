package app.feed;

public final class LazyIntHolder {
    public static final LazyValue3 lazyValue = LazyFactory.create(StringTable.getArray(671));

    /**
     * Unboxes the lazy value as an int. The value must be a Number or the cast fails.
     */
    public static int getLazyInt() {
        return ((Number) ((LazyValue3) lazyValue).getValue()).intValue();
    }
}
