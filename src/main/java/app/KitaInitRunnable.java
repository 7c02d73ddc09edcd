package app;

/** The kit's main-thread initialization, posted when KitaTask runs on another thread. */
public final class KitaInitRunnable implements Runnable {
    @Override
    public final void run() {
        // The same two steps KitaTask runs directly when it is already on the main thread.
        KitaPreInitializer.init();
        SessionState.restore();
    }
}
