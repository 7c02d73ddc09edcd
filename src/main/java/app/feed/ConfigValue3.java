package app.feed;

/**
 * One config value as synced from the server: its text form.
 */
public final class ConfigValue3 {
    public String text;

    public ConfigValue3(String text) {
        this.text = text;
    }
}
