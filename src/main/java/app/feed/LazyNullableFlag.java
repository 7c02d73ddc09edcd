/*
 * Reads an Integer from entry 248's lazy value that may be null. isNullOrNonZero treats null as
 * set, so only an explicit 0 returns false.
 */
package app.feed;

public final class LazyNullableFlag {
    public static final LazyFactoryValue nullableLazy = LazyFactory.create(StringTable.getEntry(248));

    public static final Integer getNullableValue() {
        return (Integer) nullableLazy.getValue();
    }

    public static final boolean isNullOrNonZero() {
        Integer value = getNullableValue();
        return value == null || value != 0;
    }
}
