package app.feed;

/**
 * Plain stand-in for the Jato boost work queued on the library's work executor (binding the boosted
 * thread and blocking GC run in the library's native part, which is absent here): nothing runs.
 */
public final class JatoWorker implements Runnable {
    @Override
    public final void run() {
    }
}
