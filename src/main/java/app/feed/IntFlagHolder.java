/*
 * Exposes a factory-created integer setting through getValue, and declares a constant default of 0
 * next to it.
 */
package app.feed;

public final class IntFlagHolder {
    public static final LazyFactoryValue flag;
    public static final int defaultValue = 0;

    static {
        LazyFactoryValue create = LazyFactory.create(StringTable.get(60));
        flag = create;
    }

    public static int getValue() {
        return ((Number) flag.getValue()).intValue();
    }
}
