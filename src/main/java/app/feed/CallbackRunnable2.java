package app.feed;

/**
 * Stateless runnable, one shared instance. Each run calls DeferredInitializer.hideMainFragmentIfBlocked.
 */
public final class CallbackRunnable2 implements Runnable {
    public static final CallbackRunnable2 INSTANCE = new CallbackRunnable2();

    @Override
    public final void run() {
        DeferredInitializer.hideMainFragmentIfBlocked();
    }
}
