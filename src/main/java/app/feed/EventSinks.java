package app.feed;

/**
 * The app's event sinks. DEFAULT queues each record and has the tracker's executor flush the
 * queue to the app log, in order; a record that finds the queue full (30 pending) is dropped.
 */
public final class EventSinks {
    private static final EventQueue QUEUE = new EventQueue();

    public static final EventRecordSink DEFAULT = record -> {
        synchronized (QUEUE.events) {
            QUEUE.events.offer(record);
        }
        AppLogEventTracker.getExecutor().execute(new EventFlushTask(QUEUE));
    };

    /** Has the tracker's executor send the records DEFAULT has queued, as each submit does. */
    public static void flush() {
        AppLogEventTracker.getExecutor().execute(new EventFlushTask(QUEUE));
    }
}
