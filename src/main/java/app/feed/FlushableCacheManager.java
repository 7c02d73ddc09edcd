package app.feed;

/**
 * The shared cache whose pending writes FlushRunnable flushes. This build's cache keeps no
 * pending writes, so flushing has nothing to write out.
 */
public final class FlushableCacheManager {
    /** Read by FlushRunnable when it runs. */
    public static volatile FlushableCacheManager instance = new FlushableCacheManager();

    /** Writes out pending entries; there are none to write. */
    public void flush() {
    }
}
