/*
 * Returns true when the number from entry 244's lazy value, narrowed to int, differs from
 * zeroValue (0).
 */
package app.feed;

public final class LazyNonZeroFlag {
    public static final int zeroValue = 0;
    public static final LazyFactoryValue valueLazy = LazyFactory.create(StringTable.getEntry(244));

    public static final boolean isNonZero() {
        return ((Number) valueLazy.getValue()).intValue() != zeroValue;
    }
}
