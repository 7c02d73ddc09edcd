/*
 * Shared runnable that calls flush on the flusher held by SparkRegistry each time it runs.
 */
package app.feed;

public final class BackgroundFlushTask implements Runnable {
    public static final BackgroundFlushTask INSTANCE = new BackgroundFlushTask();

    @Override // java.lang.Runnable
    public final void run() {
        SparkRegistry.flusher.flush();
    }
}
