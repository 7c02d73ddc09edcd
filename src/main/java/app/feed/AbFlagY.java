/*
 * Exposes a factory-created setting as a flag that is on only when its integer value equals 1.
 */
package app.feed;

public final class AbFlagY {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(31));

    public static boolean isEnabled() {
        return ((Number) flag.getValue()).intValue() == 1;
    }
}
