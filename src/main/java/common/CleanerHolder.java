package common;

/** Process-wide settings and listener of the first storage cleaner set up. */
public final class CleanerHolder {
    public static boolean initialized;
    public static StorageCleanSettings settings;
    public static StorageCleanListener listener;

    private CleanerHolder() {
    }
}
