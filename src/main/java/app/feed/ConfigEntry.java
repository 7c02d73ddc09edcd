package app.feed;

/**
 * One editor config value with its key, as handed to the override lookup.
 */
public final class ConfigEntry {
    public final String key;
    public final VeConfigValue value;

    public ConfigEntry(String key, VeConfigValue value) {
        this.key = key;
        this.value = value;
    }
}
