/*
 * Reads the shoot mode number from entry 235's lazy value. Modes 1 and 2 count as special; any
 * other value does not.
 */
package app.feed;

public final class ShootModeConfig {
    public static final LazyFactoryValue modeLazy = LazyFactory.create(StringTable.getEntry(235));

    public static final int getMode() {
        return ((Number) modeLazy.getValue()).intValue();
    }

    public static final boolean isSpecialMode() {
        return getMode() == 1 || getMode() == 2;
    }
}
