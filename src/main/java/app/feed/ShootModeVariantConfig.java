/*
 * Reads a mode number from entry 236's lazy value and checks it in two overlapping pairs: 1 or 4,
 * and 2 or 4. Mode 4 passes both checks, 1 and 2 pass one each, and 0 or 3 pass neither.
 */
package app.feed;

public final class ShootModeVariantConfig {
    public static final LazyFactoryValue modeLazy = LazyFactory.create(StringTable.getEntry(236));

    public static final int getMode() {
        return ((Number) modeLazy.getValue()).intValue();
    }

    public static final boolean isModeOneOrFour() {
        return getMode() == 1 || getMode() == 4;
    }

    public static final boolean isModeTwoOrFour() {
        return getMode() == 2 || getMode() == 4;
    }
}
