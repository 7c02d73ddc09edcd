package app.feed;

/** Holds the one process-wide ResourceFileWatcher that GeckoResourceWatcher fills. */
public final class FileWatchers {
    public static final ResourceFileWatcher watcher = new ResourceFileWatcher();

    private FileWatchers() {
    }
}
