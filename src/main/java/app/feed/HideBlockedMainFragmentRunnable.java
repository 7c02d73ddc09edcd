package app.feed;

/**
 * Stateless runnable, one shared instance. Each run calls DeferredInitializer.hideMainFragmentIfBlocked.
 */
public final class HideBlockedMainFragmentRunnable implements Runnable {
    public static final HideBlockedMainFragmentRunnable INSTANCE = new HideBlockedMainFragmentRunnable();

    @Override
    public final void run() {
        DeferredInitializer.hideMainFragmentIfBlocked();
    }
}
