package app.feed;

/**
 * One config value as synced from the server: its text form.
 */
public final class SyncedConfigValue {
    public String text;

    public SyncedConfigValue(String text) {
        this.text = text;
    }
}
