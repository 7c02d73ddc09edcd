package app.feed;

/**
 * Shared Runnable that reports self-show status 4 to PendantMonitor on every run.
 */
public final class PendantSelfShowStatusRunnable implements Runnable {
    public static final PendantSelfShowStatusRunnable instance = new PendantSelfShowStatusRunnable();
    
    @Override
    public final void run() {
        PendantMonitor.reportSelfShowStatus(4);
    }
}
