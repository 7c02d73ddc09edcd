/*
 * Exposes the clear-mode settings. The mode type is read once from the layered config and cached
 * in static fields. The enabled flag comes from a lazily created value that is read as a Boolean.
 */
package app.feed;

public final class ClearModeConfig {
    public static boolean typeLoaded;
    public static int clearModeType;
    public static final LazyFactoryValue clearModeEnabledLazy = LazyFactory.create(StringTable.get(537));

    static {
        LazyFactory.create(StringTable.get(536));
    }

    public static int getClearModeType() {
        int type;
        // The first call fixes the result: with no config manager it caches 0, and later calls
        // keep returning 0 even after a manager exists.
        if (!typeLoaded) {
            if (LayeredConfigManager.getInstance() != null) {
                // The key "clear_mode_type" falls back to 3 when the config holds no value.
                type = LayeredConfigManager.getInt(true, "clear_mode_type", 3);
            } else {
                type = 0;
            }
            clearModeType = type;
            typeLoaded = true;
        }
        return clearModeType;
    }

    public static boolean isClearModeEnabled() {
        return ((Boolean) clearModeEnabledLazy.getValue()).booleanValue();
    }
}
