package app.feed;

/** Raised once fetched configs have been applied (ConfigSyncer.applyAllConfigs). */
public final class BooleanStore {
    public static volatile boolean loaded;

    public static void set(boolean value) {
        loaded = value;
    }
}
