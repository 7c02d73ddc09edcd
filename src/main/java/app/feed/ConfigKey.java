package app.feed;

/** Holds the key PrefetchTask reads through IConfigService; compared by identity. */
public final class ConfigKey {
    public static final Object KEY = new Object();

    private ConfigKey() {
    }
}
