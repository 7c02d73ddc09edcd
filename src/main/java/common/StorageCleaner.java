package common;

/** The storage cleaner set up at startup: its settings and its listener. */
public final class StorageCleaner {
    public StorageCleanSettings settings;
    public StorageCleanListener listener;
}
