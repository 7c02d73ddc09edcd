/*
 * Reads an integer level from entry 240's lazy value, narrowed from any Number. isLevelPositive
 * and isLevelZero each read it again, and a negative level makes both false.
 */
package app.feed;

public final class LazyLevelFlag {
    public static final LazyFactoryValue levelLazy = LazyFactory.create(StringTable.getEntry(240));

    public static final boolean isLevelPositive() {
        return getLevel() > 0;
    }

    public static final boolean isLevelZero() {
        return getLevel() == 0;
    }

    public static final int getLevel() {
        return ((Number) levelLazy.getValue()).intValue();
    }
}
