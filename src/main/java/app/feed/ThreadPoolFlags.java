/*
 * Reads one numeric setting as an int through Number, so any Number type works; isPositive is true
 * for values above 0.
 */
package app.feed;

public final class ThreadPoolFlags {
    public static final LazyValue intValue;

    static {
        intValue = LazyFactory.create(ConstantArrayLookup.get(601));
    }

    public static int getIntValue() {
        return ((Number) intValue.getValue()).intValue();
    }

    public static boolean isPositive() {
        return getIntValue() > 0;
    }
}
