package app.feed;

public final class StartTime {
    /**
     * Process-wide value that reads zero until something assigns it.
     */
    public static long timestamp;

    /** The store of the boot log stamps, the same one BootLogger keeps its keys in. */
    public static KeyValueStore store() {
        return KeyValueStore.getInstance();
    }
}
