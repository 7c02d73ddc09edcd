package app.feed;

/**
 * Plain stand-in for the lite video engine's remote config overrides (per-key values the settings
 * server would send for the engine's config store): there is no such server here, so no key is
 * overridden and every entry resolves to its own current value.
 */
public final class ConfigOverrides {
    private static final ConfigOverrides NONE = new ConfigOverrides();

    public static ConfigOverrides getOverrides() {
        return NONE;
    }

    /** Whether the server overrides this key; never, here. */
    public boolean contains(String key) {
        return false;
    }

    /** The value the entry takes: the override when there is one, else the entry's own value. */
    public static Object resolve(ConfigOverrides overrides, ConfigEntry entry) {
        return entry.value.value;
    }
}
