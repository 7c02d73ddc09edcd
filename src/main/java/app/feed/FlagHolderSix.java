/*
 * Holds a factory-created setting and returns its integer value through Number.
 */
package app.feed;

public final class FlagHolderSix {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(38));

    public static int getValue() {
        return ((Number) flag.getValue()).intValue();
    }
}
