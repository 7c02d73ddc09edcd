/*
 * Shared runnable that flushes the FlushableCacheManager instance each time it runs.
 */
package app.feed;

public final class FlushRunnable implements Runnable {
    public static final FlushRunnable INSTANCE = new FlushRunnable();

    @Override
    public final void run() {
        Object obj = FlushableCacheManager.instance;
        ((FlushableCacheManager) obj).flush();
    }
}
