package app.feed;

/** Raised once fetched configs have been applied (ConfigSyncer.applyAllConfigs). */
public final class BooleanStore {
    public static volatile boolean loaded;
    /** Raised once the fetched settings have been filled into SettingsManager. */
    public static volatile boolean ready;

    public static void set(boolean value) {
        loaded = value;
    }

    public static void setReady(boolean value) {
        ready = value;
    }
}
