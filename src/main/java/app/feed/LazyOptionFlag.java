/*
 * Reads an option number from entry 242's lazy value. Any non-zero option, negative ones included,
 * counts as set.
 */
package app.feed;

public final class LazyOptionFlag {
    public static final LazyFactoryValue optionLazy = LazyFactory.create(StringTable.getEntry(242));

    public static final boolean isOptionSet() {
        return getOption() != 0;
    }

    public static final int getOption() {
        return ((Number) optionLazy.getValue()).intValue();
    }
}
