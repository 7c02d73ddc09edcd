package app.feed;

/**
 * Wraps EnsureHelper.ensureInit as a Runnable so TaskTypePoolExecutor can run it.
 */
public final class EnsureTask implements Runnable {
    @Override
    public final void run() {
        EnsureHelper.ensureInit();
    }
}
