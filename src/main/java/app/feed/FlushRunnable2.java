package app.feed;

/**
 * A single shared, stateless runnable that reports status 4 to PendantMonitor.
 */
public final class FlushRunnable2 implements Runnable {
    public static final FlushRunnable2 instance = new FlushRunnable2();
    
    @Override
    public final void run() {
        PendantMonitor.reportSelfShowStatus(4);
    }
}
