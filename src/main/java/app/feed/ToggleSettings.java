package app.feed;

/**
 * Exposes a lazily created integer setting as a switch that is on for any nonzero value.
 */
public final class ToggleSettings {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(778));

    public static boolean isEnabled() {
        return ((Number) value.getValue()).intValue() != 0;
    }
}
