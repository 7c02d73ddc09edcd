/*
 * Reads a factory-created integer setting, in which any nonzero value, including a negative one,
 * counts as enabled.
 */
package app.feed;

public final class OptionFlag {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(58));

    public static int getValue() {
        return ((Number) flag.getValue()).intValue();
    }

    public static boolean isEnabled() {
        return getValue() != 0;
    }
}
