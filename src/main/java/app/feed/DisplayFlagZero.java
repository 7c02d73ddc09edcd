/*
 * Holds a factory-created setting that counts as enabled only when it equals 1.
 */
package app.feed;

public final class DisplayFlagZero {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(33));

    public static boolean isEnabled() {
        return ((Number) flag.getValue()).intValue() == 1;
    }
}
